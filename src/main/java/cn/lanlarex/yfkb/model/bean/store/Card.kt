/*
 * Immutable record of one store card's details and attached preferential terms, with no behaviour
 * of its own.
 */
package cn.lanlarex.yfkb.model.bean.store

/**
 * As a data class, equality, hashing and copy use all ten constructor properties, including the
 * terms list.
 */
data class Card(
    val bought: String,
    val cardId: String,
    val cardLogo: String,
    val cardName: String,
    val cardType: String,
    val equityId: String,
    val refunding: Boolean,
    val userCardId: String,
    val userCardViolateReturnId: String,
    val preferentialTerms: List<PreferentialTerm>
)
