package cn.lanlarex.yfkb.model.bean

/**
 * The server's answer envelope. code is compared as text ("8000", "20017", ...); data is reassigned
 * by callers that merge lists, and is null when the JSON has "data":null.
 */
data class BaseResponse<T>(
    val code: String,
    val msg: String,
    val success: Boolean,
    var data: T
)
