/*
 * Holds one store card's description, prices, terms, usable stores and purchase limits as an
 * immutable value that inherits RefundState and supports Java serialization.
 */
package cn.lanlarex.yfkb.model.bean.store.card

import cn.lanlarex.yfkb.model.bean.refund.RefundState
import java.io.Serializable

/**
 * Writing this object with Java serialization works only if every element in its lists is
 * serializable too. Generated equals and hashCode compare only these constructor properties, not
 * any RefundState state.
 */
data class CardInfoBean(
  val bought: String,
  val cardBackground: String,
  val cardDescription: String,
  val cardLogo: String,
  val cardName: String,
  val cardType: String,
  val instructionList: List<Instruction>,
  val merchantCardId: String,
  val merchantId: String,
  val preferentialTermsList: List<PreferentialTerms>,
  val priceList: List<Price>,
  val privilegeList: List<Privilege>,
  val salesTotal: String,
  val suitableStoreList: List<SuitableStore>,
  val storeCount: Int,
  val cardIntroduction: String,
  val userCardId: String,
  val buyerLimit: String,
  val buyNumberLimit: String,
  val remainBuy: String,
  val canBuy: Boolean,
  val cantBuyMsg: String,
  val merchantCardStatus: String
) : RefundState(), Serializable
