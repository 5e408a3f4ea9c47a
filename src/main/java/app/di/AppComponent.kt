/*
 * Declares the Dagger component whose generated code fills the @Inject fields of the application
 * object, a payment presenter, and a set of fragments and activities. It draws on the providers in
 * AppModule. Each target passes itself to its matching inject method, and its injected fields are
 * set only once that call has run. Because AppModule returns lazily built shared objects, every
 * target gets the same client, scheduler, Retrofit and service instances.
 */
package app.di

import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.presenter.PayPresenter
import cn.lanlarex.yfkb.view.activity.BankCardListActivity
import cn.lanlarex.yfkb.view.activity.CardDetailsActivity
import cn.lanlarex.yfkb.view.activity.ExperienceCardBuyActivity
import cn.lanlarex.yfkb.view.activity.FindRecommendMapActivity
import cn.lanlarex.yfkb.view.activity.MagicActivity
import cn.lanlarex.yfkb.view.activity.MainActivity
import cn.lanlarex.yfkb.view.activity.MerchantDetailsActivity
import cn.lanlarex.yfkb.view.activity.MessageActivity
import cn.lanlarex.yfkb.view.activity.MessageListActivity
import cn.lanlarex.yfkb.view.activity.MyCollectionsActivity
import cn.lanlarex.yfkb.view.activity.MyFrequencyCardActivity
import cn.lanlarex.yfkb.view.activity.MyStoredValueCardActivity
import cn.lanlarex.yfkb.view.activity.NewPayToMerchantActivity
import cn.lanlarex.yfkb.view.activity.PayActivity
import cn.lanlarex.yfkb.view.activity.PayByExperienceCardActivity
import cn.lanlarex.yfkb.view.activity.PaySuccessActivity
import cn.lanlarex.yfkb.view.activity.RefundConfirmActivity
import cn.lanlarex.yfkb.view.activity.RefundDetailsActivity
import cn.lanlarex.yfkb.view.activity.RefundRecordActivity
import cn.lanlarex.yfkb.view.activity.RefundRequestActivity
import cn.lanlarex.yfkb.view.activity.SearchActivity
import cn.lanlarex.yfkb.view.activity.SearchResultActivity
import cn.lanlarex.yfkb.view.activity.SettingActivity
import cn.lanlarex.yfkb.view.fragment.DiscoveryFragment
import cn.lanlarex.yfkb.view.fragment.DiscoveryPageFragment
import cn.lanlarex.yfkb.view.fragment.HomeKtFragment
import cn.lanlarex.yfkb.view.fragment.HomeMyFragment
import cn.lanlarex.yfkb.view.fragment.MagicFragment
import cn.lanlarex.yfkb.view.fragment.NewHomeCardFragment
import cn.lanlarex.yfkb.view.fragment.NewHomeMainFragment
import cn.lanlarex.yfkb.view.fragment.NewHomeStoreFragment

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    /**
     * Members injection follows the declared parameter type: a subclass instance passed here gets
     * only the fields declared on MyApplication and its supertypes.
     */
    fun injectMyApplication(application: MyApplication)

    /**
     * Dagger does not construct the presenter here, so whoever creates a PayPresenter must call
     * this before its injected fields are read.
     */
    fun injectPayPresenter(presenter: PayPresenter)

    fun injectHomeKtFragment(fragment: HomeKtFragment)

    fun injectNewHomeCardFragment(fragment: NewHomeCardFragment)

    fun injectNewHomeMainFragment(fragment: NewHomeMainFragment)

    fun injectNewHomeStoreFragment(fragment: NewHomeStoreFragment)

    fun injectDiscoveryPageFragment(fragment: DiscoveryPageFragment)

    fun injectMagicFragment(fragment: MagicFragment)

    fun injectDiscoveryFragment(fragment: DiscoveryFragment)

    fun injectHomeMyFragment(fragment: HomeMyFragment)

    fun injectNewPayToMerchantActivity(activity: NewPayToMerchantActivity)

    fun injectFindRecommendMapActivity(activity: FindRecommendMapActivity)

    fun injectMyStoredValueCardActivity(activity: MyStoredValueCardActivity)

    fun injectMyFrequencyCardActivity(activity: MyFrequencyCardActivity)

    fun injectBankCardListActivity(activity: BankCardListActivity)

    fun injectPayActivity(activity: PayActivity)

    fun injectSearchResultActivity(activity: SearchResultActivity)

    fun injectSearchActivity(activity: SearchActivity)

    fun injectPayByExperienceCardActivity(activity: PayByExperienceCardActivity)

    fun injectMessageActivity(activity: MessageActivity)

    fun injectMessageListActivity(activity: MessageListActivity)

    fun injectRefundConfirmActivity(activity: RefundConfirmActivity)

    fun injectRefundRequestActivity(activity: RefundRequestActivity)

    fun injectRefundRecordActivity(activity: RefundRecordActivity)

    fun injectRefundDetailsActivity(activity: RefundDetailsActivity)

    fun injectSettingActivity(activity: SettingActivity)

    fun injectMyCollectionsActivity(activity: MyCollectionsActivity)

    fun injectExperienceCardBuyActivity(activity: ExperienceCardBuyActivity)

    fun injectCardDetailsActivity(activity: CardDetailsActivity)

    fun injectMerchantDetailsActivity(activity: MerchantDetailsActivity)

    fun injectMagicActivity(activity: MagicActivity)

    fun injectMainActivity(activity: MainActivity)

    /**
     * Dagger checks at build time that every type requested by these targets has a provider in
     * AppModule, so a missing binding fails the build instead of failing at runtime.
     */
    fun injectPaySuccessActivity(activity: PaySuccessActivity)
}
