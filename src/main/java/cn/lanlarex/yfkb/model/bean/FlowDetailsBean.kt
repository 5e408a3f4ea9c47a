package cn.lanlarex.yfkb.model.bean

/**
 * One page of card usage records. The row fields keep the server's snake_case names.
 */
data class FlowDetailsBean(
    val results: List<ResultsBean>?,
    val totalPage: Int
) {
    /**
     * True while pages after the given one remain.
     */
    fun haveNext(page: Int): Boolean = page < totalPage

    /**
     * data_type "0" is a month header that shows only timeNode; record_flag is "income" or
     * "expense".
     */
    data class ResultsBean(
        val data_type: String,
        val timeNode: String,
        val store_name: String,
        val create_time_str: String,
        val record_flag: String,
        val card_logo: String,
        val card_name: String,
        val card_type: String,
        val number: String,
        val unit: String,
        val amount: String,
        val pay_type: String,
        val remain_number: String
    )
}
