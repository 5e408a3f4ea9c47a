/*
 * Holds one user's invitation code record, with its image, link, creator, deletion flag and
 * timestamps, as an immutable value.
 */
package cn.lanlarex.yfkb.model.bean

/**
 * Only superInvitationCode may be null, and invitedTime and updateTime are typed Any, so they
 * accept values of any non-null type.
 */
data class UserInvitationCodeBean(
    val createTime: String,
    val createUserId: String,
    val invitationCode: String,
    val invitationCodeImageUrl: String,
    val invitationLink: String,
    val invitedTime: Any,
    val isDeleted: String,
    val superInvitationCode: String?,
    val updateTime: Any,
    val userInvitationCodeId: String
)
