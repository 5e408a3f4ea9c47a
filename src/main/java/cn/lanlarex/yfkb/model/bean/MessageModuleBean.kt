package cn.lanlarex.yfkb.model.bean

/**
 * 消息中心-账户变动消息+我关注的消息实体类
 */
data class MessageModuleBean(
    val accountChange: MessageModuleInfoBean,//账户变动消息
    val myConcerns: MessageModuleInfoBean, //我关注的消息
    val resultList: List<MessageModuleInfoBean> //消息列表
)
