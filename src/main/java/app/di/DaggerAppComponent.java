/*
 * Implements AppComponent by hand: each public inject method hands its target to a private
 * inject...Members method, which calls static injector methods with services built on the spot.
 * Every service pairs a Retrofit from RetrofitFactory, or from RxRetrofitFactory for HomeService,
 * with SchedulerFactory's scheduler; RefundCancelUtils wraps a RefundService. The component itself
 * holds no state, so its methods can be called in any order and any number of times. A target's
 * fields are set only once its inject method returns, so they must not be read earlier.
 */
package app.di;

import cn.lanlarex.yfkb.base.MyApplication;
import cn.lanlarex.yfkb.presenter.PayPresenter;
import cn.lanlarex.yfkb.utils.RefundCancelUtils;
import cn.lanlarex.yfkb.view.activity.BankCardListActivity;
import cn.lanlarex.yfkb.view.activity.CardDetailsActivity;
import cn.lanlarex.yfkb.view.activity.ExperienceCardBuyActivity;
import cn.lanlarex.yfkb.view.activity.FindRecommendMapActivity;
import cn.lanlarex.yfkb.view.activity.MagicActivity;
import cn.lanlarex.yfkb.view.activity.MainActivity;
import cn.lanlarex.yfkb.view.activity.MerchantDetailsActivity;
import cn.lanlarex.yfkb.view.activity.MessageActivity;
import cn.lanlarex.yfkb.view.activity.MessageListActivity;
import cn.lanlarex.yfkb.view.activity.MyCollectionsActivity;
import cn.lanlarex.yfkb.view.activity.MyFrequencyCardActivity;
import cn.lanlarex.yfkb.view.activity.MyStoredValueCardActivity;
import cn.lanlarex.yfkb.view.activity.NewPayToMerchantActivity;
import cn.lanlarex.yfkb.view.activity.PayActivity;
import cn.lanlarex.yfkb.view.activity.PayByExperienceCardActivity;
import cn.lanlarex.yfkb.view.activity.PaySuccessActivity;
import cn.lanlarex.yfkb.view.activity.RefundConfirmActivity;
import cn.lanlarex.yfkb.view.activity.RefundDetailsActivity;
import cn.lanlarex.yfkb.view.activity.RefundRecordActivity;
import cn.lanlarex.yfkb.view.activity.RefundRequestActivity;
import cn.lanlarex.yfkb.view.activity.SearchActivity;
import cn.lanlarex.yfkb.view.activity.SearchResultActivity;
import cn.lanlarex.yfkb.view.activity.SettingActivity;
import cn.lanlarex.yfkb.view.fragment.DiscoveryFragment;
import cn.lanlarex.yfkb.view.fragment.DiscoveryPageFragment;
import cn.lanlarex.yfkb.view.fragment.HomeKtFragment;
import cn.lanlarex.yfkb.view.fragment.HomeMyFragment;
import cn.lanlarex.yfkb.view.fragment.MagicFragment;
import cn.lanlarex.yfkb.view.fragment.NewHomeCardFragment;
import cn.lanlarex.yfkb.view.fragment.NewHomeMainFragment;
import cn.lanlarex.yfkb.view.fragment.NewHomeStoreFragment;

import api.DiscoveryApi;
import api.ExperienceCardApi;
import api.HomeService;
import api.MessageService;
import api.PayService;
import api.RefundService;
import api.SearchAdApi;
import api.StoreService;

import app.config.inject.MyApplicationInjector;
import app.di.activity.BankCardListActivityMembersInjector;
import app.di.activity.CardDetailsActivityMembersInjector;
import app.di.activity.ExperienceCardActivityInjector;
import app.di.activity.ExperienceCardBuyActivityMembersInjector;
import app.di.activity.FindRecommendMapActivityMembersInjector;
import app.di.activity.MagicActivityMembersInjector;
import app.di.activity.MainActivityMembersInjector;
import app.di.activity.MerchantDetailsActivityMembersInjector;
import app.di.activity.MessageActivityMembersInjector;
import app.di.activity.MessageListActivityMembersInjector;
import app.di.activity.MyCollectionsActivityMembersInjector;
import app.di.activity.MyFrequencyCardActivityMembersInjector;
import app.di.activity.MyStoredValueCardActivityMembersInjector;
import app.di.activity.NewPayToMerchantActivityMembersInjector;
import app.di.activity.PayActivityMembersInjector;
import app.di.activity.PaySuccessActivityInjector;
import app.di.activity.RefundConfirmActivityInjector;
import app.di.activity.RefundDetailsActivityMembersInjector;
import app.di.activity.RefundRecordActivityMembersInjector;
import app.di.activity.RefundRequestActivityMembersInjector;
import app.di.activity.SearchActivityMembersInjector;
import app.di.activity.SearchResultActivityMembersInjector;
import app.di.activity.SettingActivityMembersInjector;
import app.di.presenter.PayPresenterMembersInjector;
import app.injection.fragment.DiscoveryFragmentInjector;
import app.injection.fragment.DiscoveryPageFragmentInjector;
import app.injection.fragment.HomeKtFragmentInjector;
import app.injection.fragment.HomeMyFragmentInjector;
import app.injection.fragment.MagicFragmentInjector;
import app.injection.fragment.NewHomeCardFragmentInjector;
import app.injection.fragment.NewHomeMainFragmentInjector;
import app.injection.fragment.NewHomeStoreFragmentInjector;

import dagger.internal.Preconditions;

/**
 * Components are wired by hand with no scoping. Every provide method below constructs a new
 * service per call, so each injected field gets its own instance and repeated injections never
 * reuse earlier ones.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Takes no arguments and sets nothing, so direct construction gives the same behaviour as
   * builder().build() or create().
   */
  public DaggerAppComponent() {
  }

  /**
   * The builder carries no configuration, so builder().build() and create() produce equivalent
   * components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(). The component keeps no fields, so separate components behave alike.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Produces the SearchAdApi that every injectCommonApi call receives.
   */
  private SearchAdApi provideCardService() {
    // Its targets are MagicActivity, MainActivity, MyApplication, PaySuccessActivity and
    // SearchActivity, so a change to SearchAdApi's constructor reaches all five here.
    return new SearchAdApi(RetrofitFactory.provideRetrofit(), SchedulerFactory.provideScheduler());
  }

  /**
   * Produces the ExperienceCardApi for the buy and pay screens.
   */
  private ExperienceCardApi provideExperienceService() {
    // Goes to ExperienceCardBuyActivity, NewPayToMerchantActivity, PayActivity and
    // PayByExperienceCardActivity.
    return new ExperienceCardApi(RetrofitFactory.provideRetrofit(), SchedulerFactory.provideScheduler());
  }

  /**
   * Produces the DiscoveryApi that the injectors receive under the name injectHomeApi.
   */
  private DiscoveryApi provideFindService() {
    // Targets are DiscoveryFragment, DiscoveryPageFragment, MagicActivity and NewHomeMainFragment.
    // Search by type, since neither this method's name nor the injector's names it.
    return new DiscoveryApi(RetrofitFactory.provideRetrofit(), SchedulerFactory.provideScheduler());
  }

  /**
   * This is the only service built on RxRetrofitFactory's instance; every other service here uses
   * RetrofitFactory. Moving HomeService changes which AppModule method backs it.
   */
  private HomeService provideHomeService() {
    // The Retrofit argument is the only difference from the other provide methods; the scheduler
    // source is the same.
    return new HomeService(RxRetrofitFactory.provideRxRetrofit(), SchedulerFactory.provideScheduler());
  }

  /**
   * StoreService is what every injectMerchantApi call receives.
   */
  private StoreService provideShopService() {
    // Targets are DiscoveryPageFragment, FindRecommendMapActivity, MagicFragment,
    // MerchantDetailsActivity, NewHomeStoreFragment and SearchResultActivity.
    return new StoreService(RetrofitFactory.provideRetrofit(), SchedulerFactory.provideScheduler());
  }

  /**
   * Used only by NewPayToMerchantActivity, as its pay API.
   */
  private PayService provideOrderService() {
    // The method name says order, but it builds the PayService that injectPayApi receives.
    return new PayService(RetrofitFactory.provideRetrofit(), SchedulerFactory.provideScheduler());
  }

  /**
   * Called directly for the injectRefundApi field of RefundConfirmActivity, RefundDetailsActivity,
   * RefundRecordActivity and RefundRequestActivity, and indirectly through
   * provideRefundCancelUtils.
   */
  private RefundService provideRefundService() {
    return new RefundService(RetrofitFactory.provideRetrofit(), SchedulerFactory.provideScheduler());
  }

  /**
   * Each call also builds a new RefundService inside the utility object.
   */
  private RefundCancelUtils provideRefundCancelUtils() {
    // Targets are CardDetailsActivity, MerchantDetailsActivity, MyFrequencyCardActivity,
    // MyStoredValueCardActivity, NewHomeCardFragment, NewPayToMerchantActivity, PayPresenter and
    // RefundDetailsActivity.
    return new RefundCancelUtils(provideRefundService());
  }

  /**
   * MessageService is what every injectUserApi call receives, including on BankCardListActivity
   * and SettingActivity.
   */
  private MessageService provideMessageService() {
    // Targets are BankCardListActivity, MainActivity, MerchantDetailsActivity, MessageActivity,
    // MessageListActivity, MyCollectionsActivity and SettingActivity.
    return new MessageService(RetrofitFactory.provideRetrofit(), SchedulerFactory.provideScheduler());
  }

  /**
   * Each inject...Members method writes fields through the matching injector class and returns the
   * same instance it was given.
   */
  private BankCardListActivity injectBankCardListMembers(BankCardListActivity instance) {
    // The service is built as an argument before the injector runs, so if its construction throws,
    // the activity's field is left untouched.
    BankCardListActivityMembersInjector.injectUserApi(instance, provideMessageService());
    return instance;
  }

  private CardDetailsActivity injectCardDetailsMembers(CardDetailsActivity instance) {
    // Only RefundCancelUtils is injected here, with no separate RefundService field.
    CardDetailsActivityMembersInjector.injectRefundCancelUtils(instance, provideRefundCancelUtils());
    return instance;
  }

  private DiscoveryFragment injectDiscoveryMembers(DiscoveryFragment instance) {
    // The field receives a DiscoveryApi even though the injector method is named injectHomeApi.
    DiscoveryFragmentInjector.injectHomeApi(instance, provideFindService());
    return instance;
  }

  /**
   * Receives DiscoveryApi and StoreService, both built on the plain Retrofit.
   */
  private DiscoveryPageFragment injectDiscoveryPageMembers(DiscoveryPageFragment instance) {
    // The two fields are set one after the other, each from its own provide call, so neither
    // service depends on the other.
    DiscoveryPageFragmentInjector.injectHomeApi(instance, provideFindService());
    DiscoveryPageFragmentInjector.injectMerchantApi(instance, provideShopService());
    return instance;
  }

  private ExperienceCardBuyActivity injectExperienceCardBuyMembers(ExperienceCardBuyActivity instance) {
    // This is the only field this activity gets from the component.
    ExperienceCardBuyActivityMembersInjector.injectExperienceCardApi(instance, provideExperienceService());
    return instance;
  }

  /**
   * The private method's name drops "Find"; the public entry point keeps the full class name.
   */
  private FindRecommendMapActivity injectRecommendMapMembers(FindRecommendMapActivity instance) {
    FindRecommendMapActivityMembersInjector.injectMerchantApi(instance, provideShopService());
    return instance;
  }

  /**
   * HomeKtFragment and HomeMyFragment are the only targets that get HomeService, and so the only
   * ones backed by the Rx Retrofit.
   */
  private HomeKtFragment injectHomeFragmentMembers(HomeKtFragment instance) {
    // The injector method is injectKtApi, the same name HomeMyFragment uses.
    HomeKtFragmentInjector.injectKtApi(instance, provideHomeService());
    return instance;
  }

  private HomeMyFragment injectHomeMyMembers(HomeMyFragment instance) {
    HomeMyFragmentInjector.injectKtApi(instance, provideHomeService());
    return instance;
  }

  /**
   * MagicActivity gets DiscoveryApi and SearchAdApi, while MagicFragment gets only StoreService,
   * so the two share no service type.
   */
  private MagicActivity injectMagicMembers(MagicActivity instance) {
    MagicActivityMembersInjector.injectHomeApi(instance, provideFindService());
    MagicActivityMembersInjector.injectCommonApi(instance, provideCardService());
    return instance;
  }

  private MagicFragment injectMagicFragmentMembers(MagicFragment instance) {
    // MagicFragment's only injection.
    MagicFragmentInjector.injectMerchantApi(instance, provideShopService());
    return instance;
  }

  /**
   * Main gets the same pair of service types as no other target: MessageService for messages and
   * SearchAdApi.
   */
  private MainActivity injectMainMembers(MainActivity instance) {
    MainActivityMembersInjector.injectUserApi(instance, provideMessageService());
    MainActivityMembersInjector.injectCommonApi(instance, provideCardService());
    return instance;
  }

  /**
   * Three injections, each building its own services. The RefundService inside RefundCancelUtils
   * is also created here.
   */
  private MerchantDetailsActivity injectMerchantDetailsMembers(MerchantDetailsActivity instance) {
    // Fields are set in this order; a failure building a later service leaves the earlier fields
    // already set.
    MerchantDetailsActivityMembersInjector.injectRefundCancelUtils(instance, provideRefundCancelUtils());
    MerchantDetailsActivityMembersInjector.injectMerchantApi(instance, provideShopService());
    MerchantDetailsActivityMembersInjector.injectUserApi(instance, provideMessageService());
    return instance;
  }

  private MessageActivity injectMessageMembers(MessageActivity instance) {
    // MessageActivity and MessageListActivity take the same service type, but each injection
    // builds its own object.
    MessageActivityMembersInjector.injectUserApi(instance, provideMessageService());
    return instance;
  }

  private MessageListActivity injectMessageListMembers(MessageListActivity instance) {
    MessageListActivityMembersInjector.injectUserApi(instance, provideMessageService());
    return instance;
  }

  /**
   * The application object receives a SearchAdApi of its own, separate from any that an activity
   * receives.
   */
  private MyApplication injectApplicationMembers(MyApplication instance) {
    // Injected through MyApplicationInjector from app.config.inject, unlike the activity and
    // fragment injectors.
    MyApplicationInjector.injectCommonApi(instance, provideCardService());
    return instance;
  }

  private MyCollectionsActivity injectCollectionsMembers(MyCollectionsActivity instance) {
    // MyCollectionsActivity's only injection.
    MyCollectionsActivityMembersInjector.injectUserApi(instance, provideMessageService());
    return instance;
  }

  /**
   * Both card list screens, frequency and stored value, take only RefundCancelUtils.
   */
  private MyFrequencyCardActivity injectFrequencyCardMembers(MyFrequencyCardActivity instance) {
    MyFrequencyCardActivityMembersInjector.injectRefundCancelUtils(instance, provideRefundCancelUtils());
    return instance;
  }

  private MyStoredValueCardActivity injectStoredValueCardMembers(MyStoredValueCardActivity instance) {
    MyStoredValueCardActivityMembersInjector.injectRefundCancelUtils(instance, provideRefundCancelUtils());
    return instance;
  }

  /**
   * Among the fragments, this is the only one that takes RefundCancelUtils.
   */
  private NewHomeCardFragment injectNewHomeCardMembers(NewHomeCardFragment instance) {
    NewHomeCardFragmentInjector.injectRefundCancelUtils(instance, provideRefundCancelUtils());
    return instance;
  }

  private NewHomeMainFragment injectNewHomeMainMembers(NewHomeMainFragment instance) {
    // Same DiscoveryApi wiring as DiscoveryFragment.
    NewHomeMainFragmentInjector.injectHomeApi(instance, provideFindService());
    return instance;
  }

  private NewHomeStoreFragment injectNewHomeStoreMembers(NewHomeStoreFragment instance) {
    // Same StoreService wiring as MagicFragment.
    NewHomeStoreFragmentInjector.injectMerchantApi(instance, provideShopService());
    return instance;
  }

  /**
   * The widest wiring: refund utilities, experience cards and payments, each a new object per
   * call.
   */
  private NewPayToMerchantActivity injectNewPayToMerchantMembers(NewPayToMerchantActivity instance) {
    // The three services are built and set in this order, each independently of the others.
    NewPayToMerchantActivityMembersInjector.injectRefundCancelUtils(instance, provideRefundCancelUtils());
    NewPayToMerchantActivityMembersInjector.injectExperienceCardApi(instance, provideExperienceService());
    NewPayToMerchantActivityMembersInjector.injectPayApi(instance, provideOrderService());
    return instance;
  }

  private PayActivity injectPayMembers(PayActivity instance) {
    // PayActivity takes no PayService; that service goes only to NewPayToMerchantActivity.
    PayActivityMembersInjector.injectExperienceCardApi(instance, provideExperienceService());
    return instance;
  }

  /**
   * The injector class here is ExperienceCardActivityInjector, not one named after
   * PayByExperienceCardActivity.
   */
  private PayByExperienceCardActivity injectPayByExperienceCardMembers(PayByExperienceCardActivity instance) {
    ExperienceCardActivityInjector.injectExperienceCardApi(instance, provideExperienceService());
    return instance;
  }

  /**
   * Injects a presenter rather than a view, with the same RefundCancelUtils wiring as the card
   * screens.
   */
  private PayPresenter injectPayPresenterMembers(PayPresenter instance) {
    // The injector lives in app.di.presenter, apart from the activity and fragment injectors.
    PayPresenterMembersInjector.injectRefundCancelUtils(instance, provideRefundCancelUtils());
    return instance;
  }

  private PaySuccessActivity injectPaySuccessMembers(PaySuccessActivity instance) {
    // Its injector is named PaySuccessActivityInjector, without "MembersInjector", like the ones
    // for RefundConfirmActivity and PayByExperienceCardActivity.
    PaySuccessActivityInjector.injectCommonApi(instance, provideCardService());
    return instance;
  }

  /**
   * RefundConfirmActivity gets only RefundService, with no RefundCancelUtils.
   */
  private RefundConfirmActivity injectRefundConfirmMembers(RefundConfirmActivity instance) {
    RefundConfirmActivityInjector.injectRefundApi(instance, provideRefundService());
    return instance;
  }

  /**
   * Two separate RefundService objects end up on this activity: one from injectRefundApi and one
   * inside provideRefundCancelUtils.
   */
  private RefundDetailsActivity injectRefundDetailsMembers(RefundDetailsActivity instance) {
    RefundDetailsActivityMembersInjector.injectRefundApi(instance, provideRefundService());
    RefundDetailsActivityMembersInjector.injectRefundCancelUtils(instance, provideRefundCancelUtils());
    return instance;
  }

  private RefundRecordActivity injectRefundRecordMembers(RefundRecordActivity instance) {
    // The record and request screens take only RefundService.
    RefundRecordActivityMembersInjector.injectRefundApi(instance, provideRefundService());
    return instance;
  }

  private RefundRequestActivity injectRefundRequestMembers(RefundRequestActivity instance) {
    RefundRequestActivityMembersInjector.injectRefundApi(instance, provideRefundService());
    return instance;
  }

  /**
   * The search screens are split: SearchActivity gets SearchAdApi, while SearchResultActivity gets
   * StoreService.
   */
  private SearchActivity injectSearchMembers(SearchActivity instance) {
    SearchActivityMembersInjector.injectCommonApi(instance, provideCardService());
    return instance;
  }

  private SearchResultActivity injectSearchResultMembers(SearchResultActivity instance) {
    // SearchResultActivity's only injection.
    SearchResultActivityMembersInjector.injectMerchantApi(instance, provideShopService());
    return instance;
  }

  private SettingActivity injectSettingMembers(SettingActivity instance) {
    // Same MessageService wiring as BankCardListActivity.
    SettingActivityMembersInjector.injectUserApi(instance, provideMessageService());
    return instance;
  }

  /**
   * These are the AppComponent entry points. Each one delegates to its inject...Members method and
   * ignores the returned instance. Calling one again builds a fresh set of services for the same
   * target.
   */
  @Override
  public void injectCardDetailsActivity(CardDetailsActivity cardDetailsActivity) {
    injectCardDetailsMembers(cardDetailsActivity);
  }

  @Override
  public void injectMyApplication(MyApplication myApplication) {
    // Each call gives the application object a new SearchAdApi.
    injectApplicationMembers(myApplication);
  }

  @Override
  public void injectDiscoveryPageFragment(DiscoveryPageFragment discoveryPageFragment) {
    injectDiscoveryPageMembers(discoveryPageFragment);
  }

  @Override
  public void injectPayPresenter(PayPresenter payPresenter) {
    injectPayPresenterMembers(payPresenter);
  }

  @Override
  public void injectRefundRecordActivity(RefundRecordActivity refundRecordActivity) {
    injectRefundRecordMembers(refundRecordActivity);
  }

  @Override
  public void injectNewPayToMerchantActivity(NewPayToMerchantActivity newPayToMerchantActivity) {
    injectNewPayToMerchantMembers(newPayToMerchantActivity);
  }

  @Override
  public void injectMyFrequencyCardActivity(MyFrequencyCardActivity myFrequencyCardActivity) {
    injectFrequencyCardMembers(myFrequencyCardActivity);
  }

  @Override
  public void injectMyStoredValueCardActivity(
      MyStoredValueCardActivity myStoredValueCardActivity) {
    injectStoredValueCardMembers(myStoredValueCardActivity);
  }

  @Override
  public void injectFindRecommendMapActivity(FindRecommendMapActivity findRecommendMapActivity) {
    // The entry point keeps "Find" in its name while the private method it calls drops it.
    injectRecommendMapMembers(findRecommendMapActivity);
  }

  @Override
  public void injectBankCardListActivity(BankCardListActivity bankCardListActivity) {
    injectBankCardListMembers(bankCardListActivity);
  }

  @Override
  public void injectRefundConfirmActivity(RefundConfirmActivity refundConfirmActivity) {
    injectRefundConfirmMembers(refundConfirmActivity);
  }

  @Override
  public void injectMagicFragment(MagicFragment magicFragment) {
    injectMagicFragmentMembers(magicFragment);
  }

  @Override
  public void injectRefundRequestActivity(RefundRequestActivity refundRequestActivity) {
    injectRefundRequestMembers(refundRequestActivity);
  }

  @Override
  public void injectPayActivity(PayActivity payActivity) {
    injectPayMembers(payActivity);
  }

  @Override
  public void injectExperienceCardBuyActivity(
      ExperienceCardBuyActivity experienceCardBuyActivity) {
    injectExperienceCardBuyMembers(experienceCardBuyActivity);
  }

  @Override
  public void injectHomeKtFragment(HomeKtFragment homeKtFragment) {
    // HomeKtFragment goes to injectHomeFragmentMembers; HomeMyFragment has its own method below.
    injectHomeFragmentMembers(homeKtFragment);
  }

  @Override
  public void injectMessageListActivity(MessageListActivity messageListActivity) {
    injectMessageListMembers(messageListActivity);
  }

  @Override
  public void injectMagicActivity(MagicActivity magicActivity) {
    injectMagicMembers(magicActivity);
  }

  @Override
  public void injectDiscoveryFragment(DiscoveryFragment discoveryFragment) {
    injectDiscoveryMembers(discoveryFragment);
  }

  @Override
  public void injectNewHomeCardFragment(NewHomeCardFragment newHomeCardFragment) {
    injectNewHomeCardMembers(newHomeCardFragment);
  }

  @Override
  public void injectMerchantDetailsActivity(
      MerchantDetailsActivity merchantDetailsActivity) {
    injectMerchantDetailsMembers(merchantDetailsActivity);
  }

  @Override
  public void injectPaySuccessActivity(PaySuccessActivity paySuccessActivity) {
    injectPaySuccessMembers(paySuccessActivity);
  }

  @Override
  public void injectSearchResultActivity(SearchResultActivity searchResultActivity) {
    injectSearchResultMembers(searchResultActivity);
  }

  @Override
  public void injectNewHomeMainFragment(NewHomeMainFragment newHomeMainFragment) {
    injectNewHomeMainMembers(newHomeMainFragment);
  }

  @Override
  public void injectSearchActivity(SearchActivity searchActivity) {
    injectSearchMembers(searchActivity);
  }

  @Override
  public void injectSettingActivity(SettingActivity settingActivity) {
    injectSettingMembers(settingActivity);
  }

  @Override
  public void injectMyCollectionsActivity(MyCollectionsActivity myCollectionsActivity) {
    // The entry point's name keeps "My"; the private method it calls drops it.
    injectCollectionsMembers(myCollectionsActivity);
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    injectMainMembers(mainActivity);
  }

  @Override
  public void injectPayByExperienceCardActivity(
      PayByExperienceCardActivity payByExperienceCardActivity) {
    // Routed to the method that uses ExperienceCardActivityInjector.
    injectPayByExperienceCardMembers(payByExperienceCardActivity);
  }

  @Override
  public void injectRefundDetailsActivity(RefundDetailsActivity refundDetailsActivity) {
    // Sets both refund fields on the activity, in the order given in injectRefundDetailsMembers.
    injectRefundDetailsMembers(refundDetailsActivity);
  }

  @Override
  public void injectMessageActivity(MessageActivity messageActivity) {
    injectMessageMembers(messageActivity);
  }

  @Override
  public void injectNewHomeStoreFragment(NewHomeStoreFragment newHomeStoreFragment) {
    injectNewHomeStoreMembers(newHomeStoreFragment);
  }

  @Override
  public void injectHomeMyFragment(HomeMyFragment homeMyFragment) {
    injectHomeMyMembers(homeMyFragment);
  }

  /**
   * Holds no state; build() ignores anything passed to module().
   */
  public static final class Builder {
    @Deprecated
    public Builder module(AppModule appModule) {
      // The module goes only to Preconditions.checkNotNull and is not kept, so the component built
      // afterwards is the same with or without this call.
      Preconditions.checkNotNull(appModule);
      // Returns the same builder so that calls can be chained. A null module makes
      // Preconditions.checkNotNull throw first.
      return this;
    }

    public AppComponent build() {
      // Each call returns a new component; nothing is cached between builds.
      return new DaggerAppComponent();
    }

    /**
     * Public, so new Builder() works the same as builder().
     */
    public Builder() {
    }
  }
}
