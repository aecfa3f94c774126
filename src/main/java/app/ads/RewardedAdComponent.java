/*
 * Builds the object graph behind a rewarded ad load and assembles a load pipeline from it. The
 * constructor turns the parent app component, the per-request modules and two config objects into
 * a web of providers, each wired from providers made earlier in the same constructor. Many results
 * are wrapped in CachedProvider, and listener providers are grouped through SetProvider into
 * impression, pipeline, loaded, video and report sets. createAdRequest then reads from those
 * providers and also builds many objects inline: the signal sources, the setting handlers, the
 * renderer pipeline, the request envelope and the load listener set. It passes them all to
 * AdLoadPipelineFactory. getContext, getAdFormat and getAppState are small readers that
 * createAdRequest and the providers lean on.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzcct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import cache.CacheStore;
import clock.Clock;
import collection.SettingHandlerMaps;
import consent.ConsentSettings;
import environment.EnvironmentModule;
import events.AppEventListener;
import impression.ImpressionModule;
import inject.AdWebViewFactory;
import inject.ImpressionListenersFactory;
import inject.RequestTrackerFactory;
import listener.AdListenerModule;
import request.RequestClient;
import reward.RewardCallback;
import util.ClientHandle;

/**
 * One component per rewarded request graph; createSession hands this same instance to each
 * RewardedSubcomponentImpl, so sessions share every provider stored in the fields below.
 */
public final class RewardedAdComponent extends RewardedComponent {
    /**
     * App-wide component; shared providers for clocks, executors, SDK settings, inspector,
     * mediation and cache are read from it both in the constructor and again on each
     * createAdRequest call.
     */
    public final AppComponentImpl parentModule;
    /**
     * Source of the request parameters and extras; RequestParamsProvider.provide(requestModule) is
     * called afresh at every use rather than stored.
     */
    public final RequestModule requestModule;
    /**
     * Passed through to AdLoadPipelineFactory unchanged; nothing else in this class reads it.
     */
    public final ResponseModule responseModule;
    /**
     * Held both raw and as serverConfigProvider; createAdRequest builds its
     * ServerConfigSignalSource from this raw field, while the constructor's signal list uses the
     * provider.
     */
    public final ServerConfig serverConfig;
    /**
     * Like serverConfig, kept raw for createAdRequest and wrapped as adUnitConfigProvider for the
     * constructor's AdUnitSignalSource provider.
     */
    public final AdUnitConfig adUnitConfig;
    /**
     * Supplies most event-driven listener sets, the adLoadListeners used in createAdRequest and
     * the sink returned by getConfigValue.
     */
    public final EventModule eventModule;
    /**
     * Built from environmentModule and the app context provider; many signal sources and the user
     * agent are wired to it.
     */
    public final Provider<Context> contextProvider;
    public final Provider<DeviceInfo> deviceInfoProvider;
    public final Provider<DeviceState> deviceStateProvider;
    public final Provider<ListenerBinding<ImpressionListener>> impressionModuleListener;
    public final Provider<String> packageNameProvider;
    public final Provider<RequestParams> requestParamsProvider;
    /**
     * Derived from requestParamsProvider and feeds AdLoadContextFactory; its element type is an
     * unreadable library type and is not interpreted here.
     */
    public final Provider<com.google.android.gms.internal.ads.f_2> formatProvider;
    /**
     * One request id provider shared by the load context, the request tracker, the envelope
     * factory and the request id signal source, so all of them resolve the id through the same
     * CachedProvider.
     */
    public final Provider<String> requestIdProvider;
    public final Provider<AdLoadContext> adLoadContextProvider;
    public final Provider<ServerConfig> serverConfigProvider;
    /**
     * Bound as a listener six times, for impressions, loaded, load, closed, failed and event
     * callbacks, each time on the background executor.
     */
    public final Provider<LoadMonitor> loadMonitorProvider;
    public final Provider<ListenerBinding<ImpressionListener>> loadMonitorImpressionListener;
    public final Provider<TimedEventLogger> timedEventLoggerProvider;
    public final Provider<EventReporter> eventReporterProvider;
    /**
     * Built from the request id; feeds both trackingReporterProvider and
     * trackingDispatcherProvider.
     */
    public final Provider<RequestTracker> requestTrackerProvider;
    public final Provider<TrackingReporter> trackingReporterProvider;
    public final Provider<ListenerBinding<ImpressionListener>> eventReporterImpressionListener;
    public final Provider<PerformanceListener> performanceListenerProvider;
    public final Provider<Set<ListenerBinding<ImpressionListener>>> performanceImpressionListeners;
    public final Provider<Set<ListenerBinding<ImpressionListener>>> eventImpressionListeners;
    public final Provider<InspectorSession> inspectorSessionProvider;
    public final Provider<ListenerBinding<ImpressionListener>> inspectorImpressionListener;
    public final Provider<StageTimer> signalsStageTimerProvider;
    public final Provider<StageTimer> rendererStageTimerProvider;
    /**
     * Map keyed by the two stage constants SIGNALS and RENDERER, each mapped to its own stage
     * timer provider.
     */
    public final Provider<Map<com.google.android.gms.internal.ads.j0_2, StageTimer>> stageTimersProvider;
    public final Provider<StageTimerSet> stageTimerSetProvider;
    public final Provider<Set<ListenerBinding<PipelineListener>>> stageTimerPipelineListeners;
    /**
     * Raw type; holds a SetProvider with a single handler entry and feeds latencyTrackerProvider.
     */
    public final Provider latencyHandlers;
    public final Provider<LatencyTracker> latencyTrackerProvider;
    public final Provider trackingHandlers;
    public final Provider<TrackingDispatcher> trackingDispatcherProvider;
    public final Provider<ListenerBinding<PipelineListener>> latencyPipelineListener;
    public final Provider<Set<ListenerBinding<PipelineListener>>> performancePipelineListeners;
    public final Provider<PipelineStats> pipelineStatsProvider;
    public final Provider<PipelineStatsRecorder> statsRecorderProvider;
    public final Provider<ListenerBinding<PipelineListener>> statsPipelineListener;
    public final Provider<Set<ListenerBinding<PipelineListener>>> pipelineListeners;
    /**
     * Raw type; wraps pipelineListeners and is the listener input of pipelineMonitorProvider.
     */
    public final Provider pipelineListenerSet;
    /**
     * The pipeline monitor is read by the pending signal factory, the envelope factory, every
     * mediation and RTB renderer, and three times in createAdRequest.
     */
    public final Provider<PipelineMonitor> pipelineMonitorProvider;
    /**
     * Request-level Context built from requestModule and the app context; it is distinct from
     * getContext(), and the code uses each in different places.
     */
    public final Provider<Context> requestContextProvider;
    public final Provider<ApplicationInfo> applicationInfoProvider;
    public final Provider<PackageInfo> packageInfoProvider;
    public final Provider<PendingResult<String>> pendingSignalProvider;
    public final Provider<ConsentSettings> consentSettingsProvider;
    public final Provider<RequestTiming> requestTimingProvider;
    /**
     * Read by the slot id and slot signal source and by the loaded, opened, closed, failed, event
     * and load listener bindings, so request state sees every ad lifecycle callback.
     */
    public final Provider<RequestState> requestStateProvider;
    public final Provider<String> slotIdProvider;
    public final Provider<SlotSignalSource> slotSignalSourceProvider;
    public final Provider<PersistedSignalSource> persistedSignalSourceProvider;
    public final Provider<TimestampSignalSource> timestampSignalSourceProvider;
    public final Provider<String> adFormatNameProvider;
    public final Provider<Set<String>> adFormatNames;
    public final Provider<FormatSignalSource> formatSignalSourceProvider;
    public final Provider<MediationSignalSource> mediationSignalSourceProvider;
    public final Provider<SettingsSignalSource> contextSettingsSignalSourceProvider;
    public final Provider adFormatSignalSourceProvider;
    public final Provider<Bundle> extrasProvider;
    public final Provider<ExtrasSignalSource> extrasSignalSourceProvider;
    public final Provider<ContextSignalSource> contextSignalSourceProvider;
    public final Provider<PackageSignalSource> packageSignalSourceProvider;
    public final Provider<ServerConfigSignalSource> serverConfigSignalSourceProvider;
    public final Provider<VersionSignalSource> versionSignalSourceProvider;
    public final Provider<ExtrasSignalSource> contextExtrasSignalSourceProvider;
    public final Provider<PendingResult<String>> pendingIdProvider;
    public final Provider<PendingIdSignalSource> pendingIdSignalSourceProvider;
    public final Provider<ClientVersionSignalSource> clientVersionSignalSourceProvider;
    public final Provider<DisplaySignalSource> displaySignalSourceProvider;
    public final Provider<StaticSignalSource> staticSignalSourceProvider;
    public final Provider<StorageSignalSource> storageSignalSourceProvider;
    public final Provider<RuntimeSignalSource> runtimeSignalSourceProvider;
    public final Provider<BrowserSignalSource> browserSignalSourceProvider;
    public final Provider<SettingsSignalSource> sdkSettingsSignalSourceProvider;
    public final Provider<AdapterStatus> adapterStatusProvider;
    public final Provider<AdapterSignalSource> adapterSignalSourceProvider;
    public final Provider<AudioSignalSource> audioSignalSourceProvider;
    public final Provider<AdUnitConfig> adUnitConfigProvider;
    public final Provider<AdUnitSignalSource> adUnitSignalSourceProvider;
    public final Provider<String> sessionIdProvider;
    public final Provider<RequestIdSignalSource> requestIdSignalSourceProvider;
    public final Provider<CacheSignalSource> cacheSignalSourceProvider;
    public final Provider<InspectorSignalSource> inspectorSignalSourceProvider;
    /**
     * Exactly 29 signal sources, 29 single providers and no nested sets; createAdRequest builds
     * the same 29 in the same order by hand.
     */
    public final Provider<Set<SignalSource<? extends Signal<Bundle>>>> signalSources;
    public final Provider<SignalCollector> signalCollectorProvider;
    public final Provider<RequestEnvelope> requestEnvelopeProvider;
    public final Provider<UserAgent> userAgentProvider;
    public final Provider<RequestClient> requestClientProvider;
    public final Provider<AdRequestSender> requestSenderProvider;
    public final Provider<AdRequestTask> requestTaskProvider;
    public final Provider<ListenerBinding<ImpressionListener>> requestTaskImpressionListener;
    public final Provider<Set<ListenerBinding<ImpressionListener>>> impressionListeners;
    public final Provider<ImpressionListenerSet> impressionListenerSetProvider;
    public final Provider<ContentUrlOptOutHandler> contentUrlOptOutProvider;
    public final Provider<AdapterLoader> adapterLoaderProvider;
    public final Provider<RendererStats> rendererStatsProvider;
    public final Provider<MediationController> mediationControllerProvider;
    public final Provider<RequestOptions> requestOptionsProvider;
    public final Provider<MediationRequest> mediationRequestProvider;
    /**
     * Provides this component itself to the renderer delegates and the first-party renderer.
     */
    public final Provider<RewardedComponent> componentProvider;
    public final Provider<ThirdPartyRendererDelegate> thirdPartyDelegateProvider;
    public final Provider<MediationRenderer<RewardedAd, MediationAdapter, ThirdPartyAdapterListener>> thirdPartyMediationRendererProvider;
    public final Provider<RtbRendererDelegate> rtbDelegateProvider;
    public final Provider<MediationRenderer<RewardedAd, MediationAdapter, RtbAdapterListener>> rtbMediationRendererProvider;
    public final Provider<AdRenderer<RewardedAd>> thirdPartyRendererProvider;
    public final Provider<RtbRewardedDelegate> rtbRewardedDelegateProvider;
    public final Provider<AdapterStatusChecker> adapterStatusCheckerProvider;
    public final Provider<AdRenderer<RewardedAd>> rtbRewardedRendererProvider;
    public final Provider<WebViewLoader> webViewLoaderProvider;
    public final Provider<FirstPartyOptions> resolvedFirstPartyOptionsProvider;
    public final Provider<FirstPartyAdLoader> firstPartyAdLoaderProvider;
    public final Provider<FirstPartyRenderer> firstPartyRendererProvider;
    public final Provider<RecursiveRequestConfig> recursiveRequestConfigProvider;
    public final Provider<EventModule> eventModuleProvider;
    public final Provider<RecursiveRenderer> recursiveRendererProvider;
    /**
     * Four renderers under fixed names; rendererSelectorProvider picks from this map.
     */
    public final Provider<Map<String, AdRenderer<RewardedAd>>> renderersByName;
    public final Provider<RendererSelector<RewardedAd>> rendererSelectorProvider;
    public final Provider<ListenerBinding<AdLoadedListener>> requestStateLoadedListener;
    public final Provider<ListenerBinding<AdLoadedListener>> loadMonitorLoadedListener;
    public final Provider<Set<ListenerBinding<AdLoadedListener>>> loadedListeners;
    public final Provider<AdLoadedListenerSet> loadedListenerSetProvider;
    /**
     * Built from app-wide cache state; createAdRequest hands it to PreloadManager only through a
     * LazyValue.
     */
    public final Provider<RewardedAdCache> rewardedCacheProvider;
    public final Provider<CacheContext> cacheContextProvider;
    public final Provider<CacheLoader> cacheLoaderProvider;
    public final Provider<CacheRefresher> cacheRefresherProvider;
    public final Provider<ListenerBinding<AdLoadListener>> loadMonitorLoadListener;
    public final Provider<AdMetadata> adMetadataProvider;
    public final Provider<ListenerBinding<AdLoadListener>> metadataLoadListener;
    public final Provider<ListenerBinding<AdLoadListener>> eventReporterLoadListener;
    /**
     * Raw type; a StorageCleanupFactory later bound as a load listener.
     */
    public final Provider storageCleanupProvider;
    public final Provider<ListenerBinding<AdLoadListener>> storageCleanupLoadListener;
    public final Provider<Set<ListenerBinding<AdClickListener>>> performanceClickListeners;
    public final Provider<Set<ListenerBinding<AdClickListener>>> eventClickListeners;
    public final Provider<ListenerBinding<AdOpenedListener>> requestStateOpenedListener;
    public final Provider<Set<ListenerBinding<AdOpenedListener>>> performanceOpenedListeners;
    public final Provider<Set<ListenerBinding<AdOpenedListener>>> eventOpenedListeners;
    public final Provider<OpenedTracker> openedTrackerProvider;
    public final Provider<ListenerBinding<AdOpenedListener>> trackerOpenedListener;
    public final Provider<ListenerBinding<AdClosedListener>> requestStateClosedListener;
    public final Provider<ListenerBinding<AdClosedListener>> loadMonitorClosedListener;
    public final Provider<Set<ListenerBinding<AdClosedListener>>> performanceClosedListeners;
    public final Provider<Set<ListenerBinding<AdClosedListener>>> eventClosedListeners;
    public final Provider<Set<ListenerBinding<LeftApplicationListener>>> leftApplicationListeners;
    public final Provider<ListenerBinding<AdFailedListener>> requestStateFailedListener;
    public final Provider<ListenerBinding<AdFailedListener>> loadMonitorFailedListener;
    public final Provider<Set<ListenerBinding<AdFailedListener>>> performanceFailedListeners;
    public final Provider<Set<ListenerBinding<AdFailedListener>>> eventFailedListeners;
    public final Provider<Set<ListenerBinding<AdStateListener>>> adStateListeners;
    public final Provider<ListenerBinding<AdEventListener>> requestStateEventListener;
    public final Provider<ListenerBinding<AdEventListener>> loadMonitorEventListener;
    public final Provider<ListenerBinding<AdEventListener>> eventReporterEventListener;
    public final Provider<Set<ListenerBinding<AdEventListener>>> performanceEventListeners;
    public final Provider<Set<ListenerBinding<AdEventListener>>> eventModuleEventListeners;
    public final Provider<Set<ListenerBinding<AdEventListener>>> additionalEventListeners;
    public final Provider<ListenerBinding<AdEventListener>> requestTaskEventListener;
    public final Provider<Set<ListenerBinding<VideoLifecycleListener>>> performanceVideoListeners;
    public final Provider<Set<ListenerBinding<VideoLifecycleListener>>> eventVideoListeners;
    public final Provider<Set<ListenerBinding<VideoLifecycleListener>>> videoListeners;
    public final Provider<VideoListenerSet> videoListenerSetProvider;
    public final Provider<Set<ListenerBinding<AppEventListener>>> appEventListeners;
    public final Provider<Set<ListenerBinding<RewardCallback.Listener>>> rewardListeners;
    public final Provider<Set<ListenerBinding<AdMetadataListener>>> adMetadataListeners;
    public final Provider<Set<ListenerBinding<AdReportListener>>> eventReportListeners;
    public final Provider<Set<ListenerBinding<AdReportListener>>> reportListeners;
    public final Provider<AdReportListenerSet> reportListenerSetProvider;
    public final Provider<Set<ListenerBinding<PaidEventListener>>> paidEventListeners;
    public final Provider<Set<ListenerBinding<AdUnloadListener>>> unloadListeners;

    /**
     * Assigns every field in dependency order. Each factory captures the provider objects passed
     * to it at construction, and a final field read before its assignment is still null in Java,
     * so moving a line above the one that assigns what it reads would wire a null provider in
     * silently. The assignments never call get(), so no service is created during construction.
     */
    public RewardedAdComponent(AppComponentImpl parentModule, AdListenerModule listenerModule,
            ImpressionModule impressionModule, MetadataModule metadataModule, PerformanceModule performanceModule,
            EventModule eventModule, RequestModule requestModule, EnvironmentModule environmentModule,
            ResponseModule responseModule, ServerConfig serverConfig, AdUnitConfig adUnitConfig) {
        this.parentModule = parentModule;
        this.requestModule = requestModule;
        this.responseModule = responseModule;
        this.serverConfig = serverConfig;
        this.adUnitConfig = adUnitConfig;
        this.eventModule = eventModule;
        // The app context and the SDK settings come from the parent, but environmentModule shapes
        // the per-component context and device info built from them.
        Provider<Context> appContext = parentModule.contextProvider;
        contextProvider = new ContextFactory(environmentModule, appContext);
        Provider<SdkSettings> sdkSettings = parentModule.sdkSettingsProvider;
        deviceInfoProvider = new DeviceInfoFactory(environmentModule, sdkSettings);
        Provider deviceStateFactory = new DeviceStateFactory(contextProvider, deviceInfoProvider, 2);
        // The recurring pattern wraps a new factory in a CachedProvider unless it already is one,
        // so no factory is wrapped twice and every consumer shares the one wrapper stored in the
        // field.
        deviceStateProvider = !(deviceStateFactory instanceof CachedProvider) ? new CachedProvider<>(deviceStateFactory) : deviceStateFactory;
        // The double cast through raw Provider skips generic checks; a factory returning the wrong
        // type would fail only later, with a ClassCastException where the value is used.
        this.impressionModuleListener = (Provider<ListenerBinding<ImpressionListener>>) (Provider) new ImpressionModuleListenerFactory(impressionModule, deviceStateProvider);
        packageNameProvider = new PackageNameFactory(contextProvider);
        requestParamsProvider = new RequestParamsProvider(requestModule);
        // Several factory classes, here RequestDerivedFactory, are built elsewhere with other
        // inputs and other trailing numbers; the field type, not the factory class name, records
        // what get() yields.
        formatProvider = (Provider<com.google.android.gms.internal.ads.f_2>) (Provider) new RequestDerivedFactory(requestParamsProvider, 1);
        RequestIdFactory requestIdFactory = RequestIdFactoryHolder.INSTANCE;
        // The reversed test has the same effect as the usual pattern: the shared INSTANCE is
        // wrapped in a new CachedProvider, so each component instance gets its own wrapper over
        // the same factory.
        this.requestIdProvider = (Object) requestIdFactory instanceof CachedProvider ? requestIdFactory : new CachedProvider<>(requestIdFactory);
        Provider<Context> loadContext = parentModule.contextProvider;
        Provider<zzcct> versionInfo = parentModule.versionInfoProvider;
        Provider<String> requestId;
        // The assignment inside the argument list stores the request id provider in the local
        // requestId, which RequestTrackerFactory reuses four lines below.
        Provider adLoadContextFactory = new AdLoadContextFactory(loadContext, packageNameProvider, versionInfo, formatProvider, requestId = this.requestIdProvider);
        this.adLoadContextProvider = !(adLoadContextFactory instanceof CachedProvider) ? new CachedProvider<>(adLoadContextFactory) : adLoadContextFactory;
        // Turns the constructor argument into a Provider so that it can join the graph next to the
        // computed providers.
        this.serverConfigProvider = InstanceProvider.of(serverConfig);
        // The load monitor combines the load context with the server config; every later binding
        // of it reuses this one cached provider.
        Provider loadMonitorFactory = new AggregateFactory(this.adLoadContextProvider, this.serverConfigProvider, 1);
        this.loadMonitorProvider = !(loadMonitorFactory instanceof CachedProvider) ? new CachedProvider<>(loadMonitorFactory) : loadMonitorFactory;
        FixedProvider backgroundExecutor = BackgroundExecutorHolder.INSTANCE;
        Provider monitorImpressionFactory = new ListenerBindingFactory(this.loadMonitorProvider, backgroundExecutor, 4);
        this.loadMonitorImpressionListener = !(monitorImpressionFactory instanceof CachedProvider) ? new CachedProvider<>(monitorImpressionFactory) : monitorImpressionFactory;
        Provider<EventTimer> eventTimer = parentModule.eventTimerProvider;
        // The timed logger feeds both the event reporter and the latency tracker, so both log
        // through the same wrapper.
        Provider timedLoggerFactory = new LoggerFactory(eventTimer, deviceInfoProvider, 1);
        this.timedEventLoggerProvider = !(timedLoggerFactory instanceof CachedProvider) ? new CachedProvider<>(timedLoggerFactory) : timedLoggerFactory;
        Provider<EventTimer> reporterTimer = parentModule.eventTimerProvider;
        Provider eventReporterFactory = new EventReporterFactory(this.timedEventLoggerProvider, reporterTimer, 0);
        this.eventReporterProvider = !(eventReporterFactory instanceof CachedProvider) ? new CachedProvider<>(eventReporterFactory) : eventReporterFactory;
        Provider requestTrackerFactory = new RequestTrackerFactory(requestId);
        this.requestTrackerProvider = !(requestTrackerFactory instanceof CachedProvider) ? new CachedProvider<>(requestTrackerFactory) : requestTrackerFactory;
        Provider<TrackerRegistry> trackerRegistry = parentModule.trackerRegistryProvider;
        // Tracking is reported against the request tracker, the app-wide tracker registry and
        // device info; the reporter is shared by the impression, load and event bindings of the
        // event reporter.
        Provider trackingReporterFactory = new TrackingFactory(this.requestTrackerProvider, trackerRegistry, deviceInfoProvider, 2);
        this.trackingReporterProvider = !(trackingReporterFactory instanceof CachedProvider) ? new CachedProvider<>(trackingReporterFactory) : trackingReporterFactory;
        // Binds the event reporter together with the tracking reporter on the background executor
        // for impression callbacks.
        Provider reporterImpressionFactory = new ReporterListenerFactory(this.eventReporterProvider, backgroundExecutor, this.trackingReporterProvider, 0);
        this.eventReporterImpressionListener = !(reporterImpressionFactory instanceof CachedProvider) ? new CachedProvider<>(reporterImpressionFactory) : reporterImpressionFactory;
        Provider<PerformanceMonitor> performanceMonitor = parentModule.performanceMonitorProvider;
        Provider<SdkEnvironment> sdkEnvironment = parentModule.sdkEnvironmentProvider;
        Provider performanceListenerFactory = new PerformanceListenerFactory(performanceMonitor, sdkEnvironment);
        // One performance listener is shared by every performance listener set below, for
        // impressions, pipeline, clicks, opened, closed, failed, events and video.
        performanceListenerProvider = !(performanceListenerFactory instanceof CachedProvider) ? new CachedProvider<>(performanceListenerFactory) : performanceListenerFactory;
        this.performanceImpressionListeners = (Provider<Set<ListenerBinding<ImpressionListener>>>) (Provider) new PerformanceImpressionListenersFactory(performanceModule, performanceListenerProvider, backgroundExecutor);
        this.eventImpressionListeners = (Provider<Set<ListenerBinding<ImpressionListener>>>) (Provider) new ImpressionListenersFactory(eventModule);
        Provider<AdInspector> inspector = parentModule.inspectorProvider;
        Provider inspectorSessionFactory = new InspectorSessionFactory(inspector, requestParamsProvider, 1);
        inspectorSessionProvider = !(inspectorSessionFactory instanceof CachedProvider) ? new CachedProvider<>(inspectorSessionFactory) : inspectorSessionFactory;
        // Binds the inspector session on the background executor as an impression listener; the
        // session itself also joins the load listeners in createAdRequest.
        inspectorImpressionListener = (Provider<ListenerBinding<ImpressionListener>>) (Provider) new DeviceStateFactory(inspectorSessionProvider, backgroundExecutor, 1);
        Provider signalsTimer = SignalsStageTimerFactory.INSTANCE;
        signalsStageTimerProvider = !(signalsTimer instanceof CachedProvider) ? new CachedProvider<>(signalsTimer) : signalsTimer;
        Provider rendererTimer = RendererStageTimerFactory.INSTANCE;
        rendererStageTimerProvider = !(rendererTimer instanceof CachedProvider) ? new CachedProvider<>(rendererTimer) : rendererTimer;
        // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER when the map is
        // iterated; the capacity is sized for the two entries added.
        LinkedHashMap timersByStage = new LinkedHashMap<>(CollectionCapacity.mapCapacity(2));
        timersByStage.put(com.google.android.gms.internal.ads.j0_2.SIGNALS, signalsStageTimerProvider);
        timersByStage.put(com.google.android.gms.internal.ads.j0_2.RENDERER, rendererStageTimerProvider);
        stageTimersProvider = new MapProvider<>(timersByStage);
        stageTimerSetProvider = new StageTimerSetFactory(this.adLoadContextProvider, stageTimersProvider);
        Provider stageListenerFactory = new StageListenerFactory(backgroundExecutor, stageTimerSetProvider, 0);
        stageTimerPipelineListeners = !(stageListenerFactory instanceof CachedProvider) ? new CachedProvider<>(stageListenerFactory) : stageListenerFactory;
        // A SetProvider takes two lists: providers of single elements and providers of whole sets.
        // Here there is one single handler and no sets.
        ArrayList latencyHandlerList = new ArrayList<>(1);
        List latencyHandlerSets = Collections.emptyList();
        latencyHandlerList.add(LatencyHandlerFactory.INSTANCE);
        latencyHandlers = new SetProvider<>(latencyHandlerList, latencyHandlerSets);
        Provider<Clock> latencyClock = this.parentModule.clockProvider;
        Provider latencyTrackerFactory = new LatencyFactory(this.timedEventLoggerProvider, latencyHandlers, latencyClock, 1);
        latencyTrackerProvider = !(latencyTrackerFactory instanceof CachedProvider) ? new CachedProvider<>(latencyTrackerFactory) : latencyTrackerFactory;
        ArrayList trackingHandlerList = new ArrayList<>(1);
        List trackingHandlerSets = Collections.emptyList();
        trackingHandlerList.add(TrackingHandlerFactory.INSTANCE);
        trackingHandlers = new SetProvider<>(trackingHandlerList, trackingHandlerSets);
        Provider trackingDispatcherFactory = new LoggerFactory(trackingHandlers, this.requestTrackerProvider, 2);
        trackingDispatcherProvider = !(trackingDispatcherFactory instanceof CachedProvider) ? new CachedProvider<>(trackingDispatcherFactory) : trackingDispatcherFactory;
        Provider latencyListenerFactory = new PipelineListenerFactory(latencyTrackerProvider, backgroundExecutor, trackingDispatcherProvider, 1);
        latencyPipelineListener = !(latencyListenerFactory instanceof CachedProvider) ? new CachedProvider<>(latencyListenerFactory) : latencyListenerFactory;
        performancePipelineListeners = new PerformancePipelineListenersFactory(performanceModule, performanceListenerProvider, (Provider) backgroundExecutor);
        Provider pipelineStats = PipelineStatsFactory.INSTANCE;
        pipelineStatsProvider = !(pipelineStats instanceof CachedProvider) ? new CachedProvider<>(pipelineStats) : pipelineStats;
        statsRecorderProvider = new PipelineStatsRecorderFactory(pipelineStatsProvider);
        Provider statsListenerFactory = new StatsListenerFactory(statsRecorderProvider, backgroundExecutor, 3);
        statsPipelineListener = !(statsListenerFactory instanceof CachedProvider) ? new CachedProvider<>(statsListenerFactory) : statsListenerFactory;
        // Adds alternate between the two lists. The single list ends as latency then stats, and
        // the set list as stage timers then performance, four contributions in total.
        ArrayList singlePipelineListeners = new ArrayList<>(2);
        ArrayList pipelineListenerSets = new ArrayList<>(2);
        pipelineListenerSets.add(stageTimerPipelineListeners);
        singlePipelineListeners.add(latencyPipelineListener);
        pipelineListenerSets.add(performancePipelineListeners);
        singlePipelineListeners.add(statsPipelineListener);
        // The combined set feeds PipelineListenerSetFactory, which in turn feeds the pipeline
        // monitor, so a pipeline listener added here reaches the monitor without further wiring.
        pipelineListeners = new SetProvider<>(singlePipelineListeners, pipelineListenerSets);
        pipelineListenerSet = new PipelineListenerSetFactory(pipelineListeners);
        Provider<ScheduledExecutorService> monitorScheduler = this.parentModule.scheduledExecutorProvider;
        // The pipeline monitor runs on the background executor and schedules work on the app-wide
        // scheduled executor.
        Provider pipelineMonitorFactory = new PipelineMonitorFactory(backgroundExecutor, monitorScheduler, pipelineListenerSet, 1);
        pipelineMonitorProvider = !(pipelineMonitorFactory instanceof CachedProvider) ? new CachedProvider<>(pipelineMonitorFactory) : pipelineMonitorFactory;
        Provider requestContextFactory = new RequestContextFactory(requestModule, contextProvider);
        requestContextProvider = !(requestContextFactory instanceof CachedProvider) ? new CachedProvider<>(requestContextFactory) : requestContextFactory;
        applicationInfoProvider = new ApplicationInfoFactory(requestContextProvider);
        // Package info is read through the request context and its application info; it is shared
        // by the package signal source and the envelope.
        Provider packageInfoFactory = new PackageInfoFactory(requestContextProvider, applicationInfoProvider, 1);
        packageInfoProvider = !(packageInfoFactory instanceof CachedProvider) ? new CachedProvider<>(packageInfoFactory) : packageInfoFactory;
        // Built from the pipeline monitor and request context; the envelope factory and
        // createAdRequest use it, the latter only through a LazyValue.
        Provider pendingSignalFactory = new PendingSignalFactory(pipelineMonitorProvider, requestContextProvider, 1);
        pendingSignalProvider = !(pendingSignalFactory instanceof CachedProvider) ? new CachedProvider<>(pendingSignalFactory) : pendingSignalFactory;
        Provider<SdkSettings> consentSdkSettings = this.parentModule.sdkSettingsProvider;
        // Consent settings come from environmentModule and SDK settings; they feed the envelope,
        // the ad request sender, the request task, the content URL opt-out handler and ad
        // metadata.
        consentSettingsProvider = new ConsentSettingsFactory(environmentModule, consentSdkSettings);
        Provider<Clock> timingClock = this.parentModule.clockProvider;
        // Request timing combines the app clock, device info and request params; request state is
        // built on top of it with the same clock.
        Provider requestTimingFactory = new RequestTimingFactory(timingClock, deviceInfoProvider, requestParamsProvider);
        requestTimingProvider = !(requestTimingFactory instanceof CachedProvider) ? new CachedProvider<>(requestTimingFactory) : requestTimingFactory;
        Provider<Clock> stateClock = this.parentModule.clockProvider;
        ListenerBindingFactory requestStateFactory = new ListenerBindingFactory(stateClock, requestTimingProvider, 2);
        // Same outcome as the usual pattern, written the other way round: the
        // ListenerBindingFactory is wrapped unless it already is a CachedProvider.
        requestStateProvider = (Object) requestStateFactory instanceof CachedProvider ? (Provider<RequestState>) (Provider) requestStateFactory : new CachedProvider<>(requestStateFactory);
        // The slot id depends on request state, and createAdRequest throws a NullPointerException
        // with the library message if the state's settings hold a null slotId.
        slotIdProvider = new SlotIdFactory(requestModule, requestStateProvider);
        Provider<String> sdkVersion = this.parentModule.sdkVersionProvider;
        this.slotSignalSourceProvider = new SlotSignalSourceFactory(slotIdProvider, sdkVersion, requestStateProvider, deviceStateProvider, requestParamsProvider);
        Provider cachedSignalSource = this.parentModule.cachedSignalSourceProvider;
        Provider persistedSdkSettings = this.parentModule.sdkSettingsProvider;
        persistedSignalSourceProvider = new PersistedSignalSourceFactory<>(cachedSignalSource, requestParamsProvider, contextProvider, persistedSdkSettings, 1);
        Provider<Clock> timestampClock = this.parentModule.clockProvider;
        this.timestampSignalSourceProvider = (Provider<TimestampSignalSource>) (Provider) new PendingSignalFactory(timestampClock, requestParamsProvider, 3);
        // The ad format name is the only element of adFormatNames; the format, ad format and cache
        // signal sources and the adapter signal source consume it.
        this.adFormatNameProvider = (Provider<String>) (Provider) new FormatNameFactory(requestParamsProvider, 2);
        ArrayList formatNameList = new ArrayList<>(1);
        List formatNameSets = Collections.emptyList();
        formatNameList.add(this.adFormatNameProvider);
        adFormatNames = new SetProvider<>(formatNameList, formatNameSets);
        Provider<ListeningExecutor> formatExecutor = this.parentModule.backgroundExecutorProvider;
        formatSignalSourceProvider = (Provider<FormatSignalSource>) (Provider) new FormatSignalSourceFactory(formatExecutor, contextProvider, adFormatNames, 2);
        Provider<ListeningExecutor> mediationExecutor = this.parentModule.backgroundExecutorProvider;
        Provider<MediationRegistry> mediationRegistry = this.parentModule.mediationRegistryProvider;
        Provider<MediationConfig> mediationConfig = this.parentModule.mediationConfigProvider;
        Provider<MediationSignalCollector> mediationSignalCollector = this.parentModule.mediationSignalCollectorProvider;
        // Mediation signals draw on the parent's registry, config and signal collector and run on
        // the parent background executor rather than the local one.
        this.mediationSignalSourceProvider = (Provider<MediationSignalSource>) (Provider) new MediationSignalSourceFactory(mediationExecutor, mediationRegistry, mediationConfig, mediationSignalCollector, 1);
        this.contextSettingsSignalSourceProvider = (Provider<SettingsSignalSource>) (Provider) new SettingsSignalSourceFactory(requestContextProvider, backgroundExecutor, 2);
        this.adFormatSignalSourceProvider = new AdFormatSignalSourceFactory(adFormatNames, 2);
        extrasProvider = new ExtrasFactory(requestModule);
        this.extrasSignalSourceProvider = new ExtrasSignalSourceFactory(backgroundExecutor, extrasProvider, 1);
        this.contextSignalSourceProvider = (Provider<ContextSignalSource>) (Provider) new LoggerFactory(contextProvider, backgroundExecutor, 3);
        this.packageSignalSourceProvider = (Provider<PackageSignalSource>) (Provider) new SettingsSignalSourceFactory(applicationInfoProvider, packageInfoProvider, 3);
        serverConfigSignalSourceProvider = (Provider<ServerConfigSignalSource>) (Provider) new RequestDerivedFactory(this.serverConfigProvider, 2);
        Provider<zzcct> sourceVersionInfo = this.parentModule.versionInfoProvider;
        this.versionSignalSourceProvider = new VersionSignalSourceFactory((Provider) backgroundExecutor, requestParamsProvider, sourceVersionInfo, deviceInfoProvider);
        contextExtrasSignalSourceProvider = new ExtrasSignalSourceFactory(backgroundExecutor, contextProvider, 0);
        Provider<AppSetIdClient> appSetIdClient = this.parentModule.appSetIdClientProvider;
        Provider pendingIdFactory = new PendingIdFactory(appSetIdClient, contextProvider, backgroundExecutor, 1);
        // The pending id comes from the app set id client on the background executor; only the
        // pending id signal source reads it.
        this.pendingIdProvider = !(pendingIdFactory instanceof CachedProvider) ? new CachedProvider<>(pendingIdFactory) : pendingIdFactory;
        pendingIdSignalSourceProvider = (Provider<PendingIdSignalSource>) (Provider) new PendingIdSignalSourceFactory(this.pendingIdProvider, backgroundExecutor, 2);
        Provider<zzcct> clientVersionInfo = this.parentModule.versionInfoProvider;
        clientVersionSignalSourceProvider = (Provider<ClientVersionSignalSource>) (Provider) new PipelineListenerFactory(backgroundExecutor, contextProvider, clientVersionInfo, 2);
        this.displaySignalSourceProvider = (Provider<DisplaySignalSource>) (Provider) new DisplaySignalSourceFactory(backgroundExecutor, contextProvider, 3);
        this.staticSignalSourceProvider = (Provider<StaticSignalSource>) (Provider) new AdFormatSignalSourceFactory(backgroundExecutor, 3);
        Provider<StorageManager> storageManager = this.parentModule.storageManagerProvider;
        // These locals alias fields set just above; the signal list below adds some sources
        // through a local and others through the field, and both name the same provider object.
        Provider<DisplaySignalSource> displaySignalSource = this.displaySignalSourceProvider;
        this.storageSignalSourceProvider = (Provider<StorageSignalSource>) (Provider) new StorageSignalSourceFactory(storageManager, backgroundExecutor, contextProvider, 5);
        this.runtimeSignalSourceProvider = (Provider<RuntimeSignalSource>) (Provider) new RuntimeSignalSourceFactory(backgroundExecutor, 2);
        Provider<BrowserSettings> browserSettings = this.parentModule.browserSettingsProvider;
        Provider<StorageSignalSource> storageSignalSource = this.storageSignalSourceProvider;
        this.browserSignalSourceProvider = (Provider<BrowserSignalSource>) (Provider) new BrowserSignalSourceFactory(backgroundExecutor, browserSettings, 2);
        Provider<SdkSettings> signalSdkSettings = this.parentModule.sdkSettingsProvider;
        Provider<VersionSignalSource> versionSignalSource = this.versionSignalSourceProvider;
        this.sdkSettingsSignalSourceProvider = (Provider<SettingsSignalSource>) (Provider) new StatsListenerFactory(backgroundExecutor, signalSdkSettings, 4);
        Provider<MediationRegistry> statusMediationRegistry = this.parentModule.mediationRegistryProvider;
        Provider<SettingsSignalSource> sdkSettingsSignalSource = this.sdkSettingsSignalSourceProvider;
        AdapterStatusFactory adapterStatusFactory = new AdapterStatusFactory(statusMediationRegistry, 1);
        // Adapter status from the mediation registry is shared by the adapter signal source, the
        // adapter status checker for the RTB renderer, and createAdRequest.
        adapterStatusProvider = (Object) adapterStatusFactory instanceof CachedProvider ? (Provider<AdapterStatus>) (Provider) adapterStatusFactory : new CachedProvider<>(adapterStatusFactory);
        Provider<ScheduledExecutorService> adapterScheduler = this.parentModule.scheduledExecutorProvider;
        Provider<AdapterInitializer> adapterInitializer = this.parentModule.adapterInitializerProvider;
        Provider<RuntimeSignalSource> runtimeSignalSource = this.runtimeSignalSourceProvider;
        Provider<BrowserSignalSource> browserSignalSource = this.browserSignalSourceProvider;
        Provider<StaticSignalSource> staticSignalSource = this.staticSignalSourceProvider;
        // The adapter signal source needs the scheduler, the ad format name, the adapter
        // initializer, the request context, the request params and the adapter status;
        // createAdRequest passes the same seven inputs in the same order.
        adapterSignalSourceProvider = new AdapterSignalSourceFactory((Provider) backgroundExecutor, adapterScheduler, this.adFormatNameProvider, adapterInitializer, requestContextProvider, requestParamsProvider, adapterStatusProvider);
        audioSignalSourceProvider = (Provider<AudioSignalSource>) (Provider) new AudioSignalSourceFactory(backgroundExecutor, contextProvider, 2);
        adUnitConfigProvider = InstanceProvider.of(adUnitConfig);
        adUnitSignalSourceProvider = (Provider<AdUnitSignalSource>) (Provider) new AdUnitSignalSourceFactory(adUnitConfigProvider);
        Provider sessionIdFactory = SessionIdFactory.INSTANCE;
        // One session id provider per component; it sits next to the request id in the request id
        // signal source.
        sessionIdProvider = !(sessionIdFactory instanceof CachedProvider) ? new CachedProvider<>(sessionIdFactory) : sessionIdFactory;
        requestIdSignalSourceProvider = (Provider<RequestIdSignalSource>) (Provider) new DisplaySignalSourceFactory(this.requestIdProvider, sessionIdProvider, 2);
        Provider<AdCache> adCache = this.parentModule.adCacheProvider;
        Provider<AdUnitSignalSource> adUnitSignalSource = adUnitSignalSourceProvider;
        Provider<AudioSignalSource> audioSignalSource = audioSignalSourceProvider;
        Provider<AdapterSignalSource> adapterSignalSource = adapterSignalSourceProvider;
        Provider<RequestIdSignalSource> requestIdSignalSource = requestIdSignalSourceProvider;
        // The cache signal source reads the app-wide ad cache keyed by request params and the ad
        // format name.
        cacheSignalSourceProvider = (Provider<CacheSignalSource>) (Provider) new CacheSignalSourceFactory(backgroundExecutor, adCache, requestParamsProvider, this.adFormatNameProvider, 2);
        Provider<ListeningExecutor> inspectorExecutor = this.parentModule.backgroundExecutorProvider;
        Provider<AdInspector> signalInspector = this.parentModule.inspectorProvider;
        // Inspector signals run on the parent background executor with the app-wide inspector.
        inspectorSignalSourceProvider = (Provider<InspectorSignalSource>) (Provider) new InspectorSignalSourceFactory(inspectorExecutor, signalInspector, 3);
        // The list is sized for its 29 entries, and its order matches createAdRequest: six named
        // sources, then the 23 array slots 0 to 22. A source added or moved here needs the same
        // change there to keep the two in step.
        List singleSignalSources = new ArrayList<>(29);
        List signalSourceSets = Collections.emptyList();
        singleSignalSources.add(this.slotSignalSourceProvider);
        singleSignalSources.add(persistedSignalSourceProvider);
        singleSignalSources.add(this.timestampSignalSourceProvider);
        singleSignalSources.add(formatSignalSourceProvider);
        singleSignalSources.add(this.mediationSignalSourceProvider);
        singleSignalSources.add(this.contextSettingsSignalSourceProvider);
        singleSignalSources.add(this.adFormatSignalSourceProvider);
        singleSignalSources.add(this.extrasSignalSourceProvider);
        singleSignalSources.add(this.contextSignalSourceProvider);
        singleSignalSources.add(this.packageSignalSourceProvider);
        singleSignalSources.add(serverConfigSignalSourceProvider);
        singleSignalSources.add(versionSignalSource);
        singleSignalSources.add(contextExtrasSignalSourceProvider);
        singleSignalSources.add(pendingIdSignalSourceProvider);
        singleSignalSources.add(clientVersionSignalSourceProvider);
        // Parent providers can be added directly because SetProvider only needs Provider objects.
        singleSignalSources.add(this.parentModule.cachedSignalSourceProvider);
        singleSignalSources.add(displaySignalSource);
        singleSignalSources.add(this.parentModule.additionalSignalSourceProvider);
        singleSignalSources.add(staticSignalSource);
        singleSignalSources.add(storageSignalSource);
        singleSignalSources.add(runtimeSignalSource);
        singleSignalSources.add(browserSignalSource);
        singleSignalSources.add(sdkSettingsSignalSource);
        singleSignalSources.add(adapterSignalSource);
        singleSignalSources.add(audioSignalSource);
        singleSignalSources.add(adUnitSignalSource);
        singleSignalSources.add(requestIdSignalSource);
        singleSignalSources.add(cacheSignalSourceProvider);
        singleSignalSources.add(inspectorSignalSourceProvider);
        // No nested sets are passed, so signalSources is exactly the 29 single sources above.
        signalSources = new SetProvider<>(singleSignalSources, signalSourceSets);
        FixedProvider listenerExecutor;
        // The assignment inside the argument names the background executor listenerExecutor; every
        // later listener binding uses that name for the same object.
        signalCollectorProvider = new SignalCollectorFactory<>((Provider) (listenerExecutor = backgroundExecutor), signalSources);
        Provider<zzcct> envelopeVersionInfo = this.parentModule.versionInfoProvider;
        FixedProvider signalOptions = SignalOptionsHolder.INSTANCE;
        // The envelope factory takes ten inputs, including the fixed signal options and the signal
        // collector; createAdRequest builds its own RequestEnvelope with nine arguments and takes
        // experiment ids from ExperimentIds.current() instead.
        requestEnvelopeProvider = new RequestEnvelopeFactory(pipelineMonitorProvider, envelopeVersionInfo, applicationInfoProvider, packageNameProvider, (Provider) signalOptions, packageInfoProvider, pendingSignalProvider, consentSettingsProvider, this.requestIdProvider, signalCollectorProvider);
        userAgentProvider = new UserAgentFactory(contextProvider);
        Provider<ListeningExecutor> lightweightExecutor = this.parentModule.lightweightExecutorProvider;
        // The request client runs on the parent's lightweight executor, not on the background
        // executor used for signals.
        requestClientProvider = new RequestClientFactory(userAgentProvider, lightweightExecutor);
        // The sender combines context, envelope, pipeline stats, client and consent settings.
        requestSenderProvider = new AdRequestSenderFactory(contextProvider, requestEnvelopeProvider, pipelineStatsProvider, requestClientProvider, consentSettingsProvider);
        Provider requestTaskFactory = new PendingSignalFactory(requestSenderProvider, consentSettingsProvider, 2);
        // The request task is bound twice below, as an impression listener and as an event
        // listener, both through this one cached provider.
        requestTaskProvider = !(requestTaskFactory instanceof CachedProvider) ? new CachedProvider<>(requestTaskFactory) : requestTaskFactory;
        Provider taskImpressionFactory = new ListenerBindingFactory(requestTaskProvider, listenerExecutor, 5);
        requestTaskImpressionListener = !(taskImpressionFactory instanceof CachedProvider) ? new CachedProvider<>(taskImpressionFactory) : taskImpressionFactory;
        // Capacities match the contents: five single impression bindings and two set providers.
        ArrayList singleImpressionListeners = new ArrayList<>(5);
        ArrayList impressionListenerSets = new ArrayList<>(2);
        singleImpressionListeners.add(this.impressionModuleListener);
        singleImpressionListeners.add(this.loadMonitorImpressionListener);
        singleImpressionListeners.add(this.eventReporterImpressionListener);
        impressionListenerSets.add(this.performanceImpressionListeners);
        impressionListenerSets.add(this.eventImpressionListeners);
        singleImpressionListeners.add(inspectorImpressionListener);
        singleImpressionListeners.add(requestTaskImpressionListener);
        // The combined impression set holds the module, load monitor, event reporter, inspector
        // and request task bindings plus everything in the performance and event module sets.
        impressionListeners = new SetProvider<>(singleImpressionListeners, impressionListenerSets);
        // Two-argument AggregateFactory over eventModule and the impression set;
        // getSignalsProvider and createAdRequest both read its result.
        Provider impressionSetFactory = new AggregateFactory(eventModule, impressionListeners);
        impressionListenerSetProvider = !(impressionSetFactory instanceof CachedProvider) ? new CachedProvider<>(impressionSetFactory) : impressionSetFactory;
        Provider contentUrlFactory = new ConsentSettingFactory(consentSettingsProvider, 0);
        // The content URL opt-out handler is read in createAdRequest and registered as the
        // contentUrlOptedOutSetting handler.
        contentUrlOptOutProvider = !(contentUrlFactory instanceof CachedProvider) ? new CachedProvider<>(contentUrlFactory) : contentUrlFactory;
        Provider<AdapterFactory> adapterFactory = this.parentModule.adapterFactoryProvider;
        Provider<MediationEventLogger> mediationEventLogger = this.parentModule.mediationEventLoggerProvider;
        Provider<AdapterMonitor> adapterMonitor = this.parentModule.adapterMonitorProvider;
        Provider<TrackerRegistry> loaderTrackerRegistry = this.parentModule.trackerRegistryProvider;
        // The adapter loader draws on four app-wide providers and feeds the mediation controller.
        adapterLoaderProvider = new AdapterLoaderFactory(adapterFactory, mediationEventLogger, adapterMonitor, loaderTrackerRegistry);
        Provider rendererStats = RendererStatsFactory.INSTANCE;
        rendererStatsProvider = !(rendererStats instanceof CachedProvider) ? new CachedProvider<>(rendererStats) : rendererStats;
        Provider<Clock> controllerClock = this.parentModule.clockProvider;
        MediationControllerFactory mediationControllerFactory = new MediationControllerFactory(eventModule, controllerClock, adapterLoaderProvider, rendererStatsProvider);
        // The mediation controller is used by the mediation request provider and directly by
        // RendererPipeline in createAdRequest.
        mediationControllerProvider = (Object) mediationControllerFactory instanceof CachedProvider ? mediationControllerFactory : new CachedProvider<>(mediationControllerFactory);
        requestOptionsProvider = new RequestOptionsFactory(requestModule);
        Provider<zzcct> mediationVersionInfo = this.parentModule.versionInfoProvider;
        Provider<String> mediationSdkVersion = this.parentModule.sdkVersionProvider;
        Provider<Clock> mediationClock = this.parentModule.clockProvider;
        Provider<AppSetIdClient> mediationAppSetIdClient = this.parentModule.appSetIdClientProvider;
        // The mediation request combines the controller, version info, slot id, SDK version,
        // request context, request options, clock and app set id client.
        Provider mediationRequestFactory = new AdLoaderFactory(mediationControllerProvider, mediationVersionInfo, slotIdProvider, mediationSdkVersion, requestContextProvider, requestOptionsProvider, mediationClock, mediationAppSetIdClient, 1);
        mediationRequestProvider = !(mediationRequestFactory instanceof CachedProvider) ? new CachedProvider<>(mediationRequestFactory) : mediationRequestFactory;
        // Passes this partly built component into the graph; the renderer delegates below receive
        // it through this provider.
        componentProvider = new InstanceProvider<>(this);
        Provider<Executor> delegateExecutor = this.parentModule.uiExecutorProvider;
        // The third-party and RTB delegates both run on the UI executor, while their mediation
        // renderers differ in the second executor they take: mediationExecutorProvider versus
        // rtbExecutorProvider.
        thirdPartyDelegateProvider = (Provider<ThirdPartyRendererDelegate>) (Provider) new ReporterListenerFactory(requestContextProvider, delegateExecutor, componentProvider, 1);
        Provider thirdPartyBackground = this.parentModule.backgroundExecutorProvider;
        Provider thirdPartyMediationExecutor = this.parentModule.mediationExecutorProvider;
        this.thirdPartyMediationRendererProvider = new MediationRendererFactory<>(pipelineMonitorProvider, thirdPartyBackground, thirdPartyMediationExecutor, thirdPartyDelegateProvider);
        Provider<Executor> rtbDelegateExecutor = this.parentModule.uiExecutorProvider;
        this.rtbDelegateProvider = (Provider<RtbRendererDelegate>) (Provider) new LatencyFactory(requestContextProvider, rtbDelegateExecutor, componentProvider, 3);
        Provider rtbBackground = this.parentModule.backgroundExecutorProvider;
        Provider rtbExecutor = this.parentModule.rtbExecutorProvider;
        this.rtbMediationRendererProvider = new MediationRendererFactory<>(pipelineMonitorProvider, rtbBackground, rtbExecutor, this.rtbDelegateProvider);
        // The renderer stored under ThirdPartyRenderer is built from both mediation renderers
        // together with the request params.
        thirdPartyRendererProvider = new PipelineListenerFactory(this.thirdPartyMediationRendererProvider, this.rtbMediationRendererProvider, requestParamsProvider, 0);
        rtbRewardedDelegateProvider = new RtbRewardedDelegateFactory(requestContextProvider, componentProvider);
        adapterStatusCheckerProvider = new AdapterStatusCheckerFactory(adapterStatusProvider);
        Provider<ListeningExecutor> rtbRendererExecutor = this.parentModule.backgroundExecutorProvider;
        // The RTB rewarded renderer checks adapter status through adapterStatusCheckerProvider
        // before its delegate is used.
        rtbRewardedRendererProvider = new RtbRendererFactory(pipelineMonitorProvider, rtbRendererExecutor, rtbRewardedDelegateProvider, adapterStatusCheckerProvider, 0);
        Provider<ScheduledExecutorService> webViewScheduler = this.parentModule.scheduledExecutorProvider;
        Provider<WebViewPool> webViewPool = this.parentModule.webViewPoolProvider;
        Provider webViewLoaderFactory = new FormatSignalSourceFactory(contextProvider, webViewScheduler, webViewPool, 0);
        // The web view loader uses the parent's web view pool and scheduler and is shared by the
        // first-party loader.
        webViewLoaderProvider = !(webViewLoaderFactory instanceof CachedProvider) ? new CachedProvider<>(webViewLoaderFactory) : webViewLoaderFactory;
        Provider<FirstPartyOptions> firstPartyOptions = this.parentModule.firstPartyOptionsProvider;
        resolvedFirstPartyOptionsProvider = (Provider<FirstPartyOptions>) (Provider) new ConsentSettingFactory(firstPartyOptions, 1);
        AdWebViewFactory adWebViewFactory = AdWebViewFactoryHolder.INSTANCE;
        Provider<AppSetIdClient> loaderAppSetIdClient = this.parentModule.appSetIdClientProvider;
        Provider<zzcct> loaderVersionInfo = this.parentModule.versionInfoProvider;
        Provider<ClientHandle> clientHandle = this.parentModule.clientHandleProvider;
        // The first-party loader takes its web view factory, request context, app set id client,
        // web view loader, version info, client handle, load context and resolved first-party
        // options.
        AdLoaderFactory firstPartyLoaderFactory = new AdLoaderFactory(adWebViewFactory, requestContextProvider, loaderAppSetIdClient, webViewLoaderProvider, loaderVersionInfo, clientHandle, this.adLoadContextProvider, resolvedFirstPartyOptionsProvider, 0);
        firstPartyAdLoaderProvider = (Object) firstPartyLoaderFactory instanceof CachedProvider ? firstPartyLoaderFactory : new CachedProvider<>(firstPartyLoaderFactory);
        Provider<zzcct> rendererVersionInfo = this.parentModule.versionInfoProvider;
        Provider<Executor> rendererExecutor = this.parentModule.uiExecutorProvider;
        OptionsProvider rendererOptions = RendererOptionsHolder.INSTANCE;
        // The first-party renderer runs on the UI executor and receives this component and the
        // loader.
        firstPartyRendererProvider = new FirstPartyRendererFactory(requestContextProvider, rendererVersionInfo, requestParamsProvider, rendererExecutor, componentProvider, firstPartyAdLoaderProvider, rendererOptions);
        recursiveRequestConfigProvider = new RecursiveRequestConfigFactory(requestModule);
        eventModuleProvider = new EventModuleProvider(eventModule);
        Provider<SdkEnvironment> recursiveEnvironment = this.parentModule.sdkEnvironmentProvider;
        // The recursive renderer draws on the SDK environment, a request config derived from
        // requestModule and the event module.
        this.recursiveRendererProvider = (Provider<RecursiveRenderer>) (Provider) new TrackingFactory(recursiveEnvironment, recursiveRequestConfigProvider, eventModuleProvider, 3);
        // Renderers keyed by the name of their rendering path.
        LinkedHashMap rendererMap = new LinkedHashMap<>(CollectionCapacity.mapCapacity(4));
        // These string keys are the names used to look up renderers; a renderer stored under any
        // other spelling cannot be found by that name.
        rendererMap.put("ThirdPartyRenderer", thirdPartyRendererProvider);
        rendererMap.put("RtbRendererRewarded", rtbRewardedRendererProvider);
        rendererMap.put("FirstPartyRenderer", firstPartyRendererProvider);
        rendererMap.put("RecursiveRenderer", this.recursiveRendererProvider);
        this.renderersByName = new MapProvider<>(rendererMap);
        Provider rendererSelectorFactory = new RendererSelectorFactory<>(this.renderersByName, 0);
        // The selector is built over the name map; createAdRequest passes it to RendererPipeline
        // as the renderer registry.
        this.rendererSelectorProvider = !(rendererSelectorFactory instanceof CachedProvider) ? new CachedProvider<>(rendererSelectorFactory) : rendererSelectorFactory;
        requestStateLoadedListener = new AdLoadedListenerFactory(listenerModule, requestStateProvider);
        Provider monitorLoadedFactory = new StatsListenerFactory(this.loadMonitorProvider, listenerExecutor, 1);
        this.loadMonitorLoadedListener = !(monitorLoadedFactory instanceof CachedProvider) ? new CachedProvider<>(monitorLoadedFactory) : monitorLoadedFactory;
        ArrayList singleLoadedListeners = new ArrayList<>(2);
        List loadedListenerSets = Collections.emptyList();
        singleLoadedListeners.add(requestStateLoadedListener);
        singleLoadedListeners.add(this.loadMonitorLoadedListener);
        // The loaded set has two single bindings, request state and load monitor, and no nested
        // sets.
        loadedListeners = new SetProvider<>(singleLoadedListeners, loadedListenerSets);
        Provider loadedSetFactory = new LoadedListenerSetFactory(loadedListeners, 0);
        this.loadedListenerSetProvider = !(loadedSetFactory instanceof CachedProvider) ? new CachedProvider<>(loadedSetFactory) : loadedSetFactory;
        Provider<Context> cacheAppContext = this.parentModule.contextProvider;
        Provider<Executor> cacheExecutor = this.parentModule.uiExecutorProvider;
        CacheConfigFactory cacheConfig = CacheConfigHolder.INSTANCE;
        Provider<SdkEnvironment> cacheEnvironment = this.parentModule.cacheEnvironmentProvider;
        Provider<CacheStore> cacheStore = this.parentModule.cacheStoreProvider;
        Provider<HashMap<String, CacheEntry>> cacheEntries = this.parentModule.cacheEntriesProvider;
        CachePolicyFactory cachePolicy = CachePolicyHolder.INSTANCE;
        // The rewarded cache uses the app context, the UI executor, fixed config and policy
        // instances, and the app-wide cache store and entry map.
        rewardedCacheProvider = new RewardedAdCacheFactory(cacheAppContext, cacheExecutor, cacheConfig, cacheEnvironment, cacheStore, cacheEntries, cachePolicy, 0);
        cacheContextProvider = new CacheContextFactory(requestContextProvider);
        OptionsProvider cacheOptions = CacheOptionsHolder.INSTANCE;
        cacheLoaderProvider = new CacheLoaderFactory((Provider) cacheOptions, (Provider) listenerExecutor, cacheContextProvider, rewardedCacheProvider);
        Provider<ScheduledExecutorService> refreshScheduler = this.parentModule.scheduledExecutorProvider;
        // The refresher ties request params, cache loader, executor, scheduler and pipeline stats;
        // createAdRequest registers it under the "Network" key.
        this.cacheRefresherProvider = new CacheRefresherFactory(requestParamsProvider, cacheLoaderProvider, (Provider) listenerExecutor, refreshScheduler, pipelineStatsProvider);
        // Load listener bindings built here are not joined into a SetProvider; createAdRequest
        // reads them one at a time into its load listener builder.
        Provider monitorLoadFactory = new AudioSignalSourceFactory(this.loadMonitorProvider, listenerExecutor, 1);
        this.loadMonitorLoadListener = !(monitorLoadFactory instanceof CachedProvider) ? new CachedProvider<>(monitorLoadFactory) : monitorLoadFactory;
        Provider<zzcct> metadataVersionInfo = this.parentModule.versionInfoProvider;
        Provider<MediationConfig> metadataMediationConfig = this.parentModule.mediationConfigProvider;
        Provider adMetadataFactory = new AdMetadataFactory(contextProvider, requestParamsProvider, metadataVersionInfo, consentSettingsProvider, metadataMediationConfig);
        adMetadataProvider = !(adMetadataFactory instanceof CachedProvider) ? new CachedProvider<>(adMetadataFactory) : adMetadataFactory;
        // Ad metadata binds to metadataModule and is read as a load listener in createAdRequest.
        Provider metadataListenerFactory = new MetadataListenerFactory(metadataModule, adMetadataProvider);
        metadataLoadListener = !(metadataListenerFactory instanceof CachedProvider) ? new CachedProvider<>(metadataListenerFactory) : metadataListenerFactory;
        Provider reporterLoadFactory = new ReporterLoadListenerFactory(this.eventReporterProvider, listenerExecutor, this.trackingReporterProvider, 1);
        eventReporterLoadListener = !(reporterLoadFactory instanceof CachedProvider) ? new CachedProvider<>(reporterLoadFactory) : reporterLoadFactory;
        Provider<StorageManager> cleanupStorageManager = this.parentModule.storageManagerProvider;
        storageCleanupProvider = new StorageCleanupFactory(contextProvider, cleanupStorageManager);
        Provider cleanupListenerFactory = new StageListenerFactory(storageCleanupProvider, listenerExecutor, 2);
        storageCleanupLoadListener = !(cleanupListenerFactory instanceof CachedProvider) ? new CachedProvider<>(cleanupListenerFactory) : cleanupListenerFactory;
        // Click, opened, closed, failed, event and video listeners each draw on the performance
        // module, which binds the shared performance listener on listenerExecutor, and on the
        // event module.
        performanceClickListeners = new PerformanceClickListenersFactory(performanceModule, performanceListenerProvider, listenerExecutor);
        eventClickListeners = (Provider<Set<ListenerBinding<AdClickListener>>>) (Provider) new ClickListenersFactory(eventModule);
        requestStateOpenedListener = new AdOpenedListenerFactory(listenerModule, requestStateProvider);
        performanceOpenedListeners = new PerformanceOpenedListenersFactory(performanceModule, performanceListenerProvider, (Provider) listenerExecutor);
        eventOpenedListeners = (Provider<Set<ListenerBinding<AdOpenedListener>>>) (Provider) new OpenedListenersFactory(eventModule);
        Provider openedTracker = OpenedTrackerFactory.INSTANCE;
        openedTrackerProvider = !(openedTracker instanceof CachedProvider) ? new CachedProvider<>(openedTracker) : openedTracker;
        // The opened tracker is bound as an opened listener next to the request state and the
        // module sets.
        trackerOpenedListener = (Provider<ListenerBinding<AdOpenedListener>>) (Provider) new OpenedBindingFactory(openedTrackerProvider, 2);
        requestStateClosedListener = new AdClosedListenerFactory(listenerModule, requestStateProvider);
        Provider monitorClosedFactory = new ClosedBindingFactory(this.loadMonitorProvider, listenerExecutor, 3);
        loadMonitorClosedListener = !(monitorClosedFactory instanceof CachedProvider) ? new CachedProvider<>(monitorClosedFactory) : monitorClosedFactory;
        performanceClosedListeners = new PerformanceClosedListenersFactory(performanceModule, performanceListenerProvider, listenerExecutor);
        eventClosedListeners = (Provider<Set<ListenerBinding<AdClosedListener>>>) (Provider) new ClosedListenersFactory(eventModule);
        leftApplicationListeners = (Provider<Set<ListenerBinding<LeftApplicationListener>>>) (Provider) new LeftApplicationListenersFactory(eventModule);
        requestStateFailedListener = new AdFailedListenerFactory(listenerModule, requestStateProvider);
        Provider monitorFailedFactory = new LoggerFactory(this.loadMonitorProvider, listenerExecutor, 0);
        loadMonitorFailedListener = !(monitorFailedFactory instanceof CachedProvider) ? new CachedProvider<>(monitorFailedFactory) : monitorFailedFactory;
        performanceFailedListeners = new PerformanceFailedListenersFactory(performanceModule, performanceListenerProvider, (Provider) listenerExecutor);
        eventFailedListeners = new FailedListenersFactory(eventModule);
        // The ad state listeners come from the event module only.
        adStateListeners = new RendererSelectorFactory<>(eventModule);
        Provider stateEventFactory = new AdEventListenerFactory(listenerModule, requestStateProvider);
        requestStateEventListener = !(stateEventFactory instanceof CachedProvider) ? new CachedProvider<>(stateEventFactory) : stateEventFactory;
        Provider monitorEventFactory = new SettingsSignalSourceFactory(this.loadMonitorProvider, listenerExecutor, 1);
        loadMonitorEventListener = !(monitorEventFactory instanceof CachedProvider) ? new CachedProvider<>(monitorEventFactory) : monitorEventFactory;
        Provider reporterEventFactory = new TrackingFactory(this.eventReporterProvider, listenerExecutor, this.trackingReporterProvider, 1);
        eventReporterEventListener = !(reporterEventFactory instanceof CachedProvider) ? new CachedProvider<>(reporterEventFactory) : reporterEventFactory;
        performanceEventListeners = (Provider<Set<ListenerBinding<AdEventListener>>>) (Provider) new PerformanceEventListenersFactory(performanceModule, performanceListenerProvider, listenerExecutor);
        eventModuleEventListeners = (Provider<Set<ListenerBinding<AdEventListener>>>) (Provider) new EventListenersFactory(eventModule);
        this.additionalEventListeners = (Provider<Set<ListenerBinding<AdEventListener>>>) (Provider) new AdUnitSignalSourceFactory(eventModule);
        // Second binding of the request task, here for ad events.
        Provider taskEventFactory = new ClosedBindingFactory(requestTaskProvider, listenerExecutor, 4);
        requestTaskEventListener = !(taskEventFactory instanceof CachedProvider) ? new CachedProvider<>(taskEventFactory) : taskEventFactory;
        this.performanceVideoListeners = (Provider<Set<ListenerBinding<VideoLifecycleListener>>>) (Provider) new PerformanceVideoListenersFactory(performanceModule, performanceListenerProvider, listenerExecutor);
        eventVideoListeners = (Provider<Set<ListenerBinding<VideoLifecycleListener>>>) (Provider) new VideoListenersFactory(eventModule);
        // No single video bindings; the video set is purely the performance and event module sets.
        List singleVideoListeners = Collections.emptyList();
        ArrayList videoListenerSets = new ArrayList<>(2);
        videoListenerSets.add(this.performanceVideoListeners);
        videoListenerSets.add(eventVideoListeners);
        videoListeners = new SetProvider<>(singleVideoListeners, videoListenerSets);
        Provider videoSetFactory = new VideoListenerSetFactory(videoListeners);
        // The combined video set is wrapped once, so every reader shares a single VideoListenerSet
        // provider.
        videoListenerSetProvider = !(videoSetFactory instanceof CachedProvider) ? new CachedProvider<>(videoSetFactory) : videoSetFactory;
        appEventListeners = (Provider<Set<ListenerBinding<AppEventListener>>>) (Provider) new AppEventListenersFactory(eventModule);
        rewardListeners = new RewardListenersFactory(eventModule);
        this.adMetadataListeners = new MetadataListenersFactory(eventModule);
        eventReportListeners = new ReportListenersFactory(eventModule);
        // The report set wraps only the event module's report listeners; with one nested set and
        // no singles, it equals that set.
        List singleReportListeners = Collections.emptyList();
        ArrayList reportListenerSets = new ArrayList<>(1);
        reportListenerSets.add(eventReportListeners);
        reportListeners = new SetProvider<>(singleReportListeners, reportListenerSets);
        Provider reportSetFactory = new ConsentSettingFactory(reportListeners, 2);
        // The report listener set provider is built over the combined report set and wrapped like
        // the others.
        reportListenerSetProvider = !(reportSetFactory instanceof CachedProvider) ? new CachedProvider<>(reportSetFactory) : reportSetFactory;
        paidEventListeners = (Provider<Set<ListenerBinding<PaidEventListener>>>) (Provider) new PaidEventListenersFactory(eventModule);
        this.unloadListeners = (Provider<Set<ListenerBinding<AdUnloadListener>>>) (Provider) new AdFormatSignalSourceFactory(eventModule);
    }

    /**
     * Returns the impression listener set built from eventModule and the seven impression
     * contributions, whatever the method name suggests.
     */
    @Override
    public final ImpressionListenerSet getSignalsProvider() {
        return impressionListenerSetProvider.get();
    }

    /**
     * Each call makes a new subcomponent, but all of them receive this component and so share its
     * providers.
     */
    @Override
    public final RewardedSubcomponent createSession(AdModule adModule, RewardedModule rewardedModule) {
        return new RewardedSubcomponentImpl(this, adModule, rewardedModule);
    }

    /**
     * Builds one load pipeline per call. Most collaborators come from this component's providers,
     * but the signal sources, the signal collector, the envelope, the setting handlers and the
     * load listener set are constructed inline on each call, so changes to the constructor's
     * signal or envelope wiring do not reach this path on their own. Each requireNonNull throws a
     * NullPointerException with the shown message when a parent value is null, which aborts the
     * whole build.
     */
    @Override
    public final AdLoadPipeline<RewardedAd> createAdRequest() {
        AppComponentImpl parent = this.parentModule;
        Context composerContext = getContext();
        // Version info is cast from the parent's app module and checked for null; the same read
        // and check repeat at four places below.
        zzcct versionInfo = (zzcct) this.parentModule.appModule.versionInfo;
        Objects.requireNonNull(versionInfo, "Cannot return null from a non-@Nullable @Provides method");
        RequestParams requestParams = RequestParamsProvider.provide(this.requestModule);
        // This one background executor serves the composer, the renderer pipeline, the preload
        // manager, the collector, most inline signal sources, the load listener bindings and the
        // network monitor.
        ListeningExecutor executor = AdExecutors.BACKGROUND;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        String adFormat = getAdFormat();
        // The composer receives the format string from getAdFormat, so a kind of 3 yields
        // "rewarded_interstitial".
        AdRequestComposer composer = new AdRequestComposer(parent, composerContext, versionInfo, requestParams, executor, adFormat);
        RequestParams pipelineParams = RequestParamsProvider.provide(this.requestModule);
        PipelineMonitor pipelineMonitor = pipelineMonitorProvider.get();
        AppMeasurementSettings measurementSettings = AppComponentImpl.measurementSettings(this.parentModule);
        // The measurement handler map has a single key, setAppMeasurementNPA; the eight other
        // setting handlers go into the second map below.
        com.google.android.gms.internal.ads.w1_2 measurementHandlers = com.google.android.gms.internal.ads.w1_2.a("setAppMeasurementNPA",
                new NpaSettingHandler(measurementSettings));
        // Eight handlers are put below, matching the eight passed in here: cookie,
        // render-in-browser, content URL, content vertical, consent config, inspector gesture,
        // test mode and policy violations.
        MapBuilder handlerBuilder = com.google.android.gms.internal.ads.w1_2.c(8);
        Context cookieContext = requestContextProvider.get();
        handlerBuilder.put("setCookie", new CookieSettingHandler(cookieContext));
        BrowserSettings renderSettings = this.parentModule.browserSettingsProvider.get();
        handlerBuilder.put("setRenderInBrowser", new RenderInBrowserHandler(renderSettings));
        // The cast assumes the content URL opt-out object is a SettingHandler; if it were not, the
        // cast would throw ClassCastException here.
        handlerBuilder.put("contentUrlOptedOutSetting", (SettingHandler) contentUrlOptOutProvider.get());
        ConsentSettings consentSettings = this.parentModule.sdkSettingsProvider.get().getConsentSettings();
        handlerBuilder.put("contentVerticalOptedOutSetting", new ContentVerticalOptOutHandler(consentSettings));
        Context consentContext = getContext();
        handlerBuilder.put("setAppMeasurementConsentConfig", new ConsentConfigHandler(consentContext));
        // The inspector provider is read three times, once per inspector handler; whether these
        // are one object depends on the parent's provider.
        AdInspector gestureInspector = this.parentModule.inspectorProvider.get();
        handlerBuilder.put("setInspectorGesture", new InspectorGestureHandler(gestureInspector));
        AdInspector testModeInspector = this.parentModule.inspectorProvider.get();
        handlerBuilder.put("setTestMode", new TestModeHandler(testModeInspector));
        AdInspector policyInspector = this.parentModule.inspectorProvider.get();
        handlerBuilder.put("setPolicyViolations", new PolicyViolationsHandler(policyInspector));
        com.google.android.gms.internal.ads.w1_2 settingHandlers = handlerBuilder.build();
        // Both maps go into SettingHandlerMaps, measurement first, and on into the pipeline.
        SettingHandlerMaps handlerMaps = new SettingHandlerMaps(measurementHandlers, settingHandlers);
        PipelineMonitor rendererMonitor = pipelineMonitorProvider.get();
        MediationController mediationController = mediationControllerProvider.get();
        ImpressionListenerSet impressionListenerSet = impressionListenerSetProvider.get();
        MediationRequest mediationRequest = mediationRequestProvider.get();
        AdapterRegistry adapterRegistry = this.parentModule.adapterRegistryProvider.get();
        RendererRegistry rendererRegistry = rendererSelectorProvider.get();
        ScheduledExecutorService scheduledExecutor = this.parentModule.scheduledExecutorProvider.get();
        RendererStats rendererStats = rendererStatsProvider.get();
        // The renderer pipeline joins the monitor, mediation controller, impression set, mediation
        // request, adapter registry, renderer selector, both executors and renderer stats.
        RendererPipeline rendererPipeline = new RendererPipeline<>(rendererMonitor, mediationController, impressionListenerSet, mediationRequest, adapterRegistry, rendererRegistry, executor, scheduledExecutor, rendererStats);
        AdLoadedListenerSet loadedListenerSet = loadedListenerSetProvider.get();
        ResponseModule response = this.responseModule;
        Context appContext = (Context) this.parentModule.appModule.context;
        Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable @Provides method");
        CacheDirectory cacheDirectory = new CacheDirectory(appContext);
        // Only the LazyValue is passed, so get() on rewardedCacheProvider is not called by this
        // method itself.
        LazyValue lazyCache = CachedProvider.lazy(this.rewardedCacheProvider);
        PreloadManager preloadManager = new PreloadManager(executor, cacheDirectory, lazyCache);
        PipelineMonitor envelopeMonitor = pipelineMonitorProvider.get();
        zzcct envelopeVersionInfo = (zzcct) this.parentModule.appModule.versionInfo;
        Objects.requireNonNull(envelopeVersionInfo, "Cannot return null from a non-@Nullable @Provides method");
        // Application info comes from the request context while the package name comes from the
        // app context returned by getContext.
        ApplicationInfo applicationInfo = requestContextProvider.get().getApplicationInfo();
        Objects.requireNonNull(applicationInfo, "Cannot return null from a non-@Nullable @Provides method");
        String packageName = getContext().getPackageName();
        Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        List<String> experimentIds = ExperimentIds.current();
        PackageInfo packageInfo = packageInfoProvider.get();
        LazyValue lazyPendingSignal = CachedProvider.lazy(pendingSignalProvider);
        this.parentModule.sdkSettingsProvider.get().getConsentSettings();
        String requestId = this.requestIdProvider.get();
        // Reads the slot id from request state, then reads request state again for the slot
        // source; both reads go through the same provider.
        String slotId = requestStateProvider.get().settings.slotId;
        Objects.requireNonNull(slotId, "Cannot return null from a non-@Nullable @Provides method");
        String sdkVersion = this.parentModule.sdkVersionProvider.get();
        RequestState requestState = requestStateProvider.get();
        DeviceState deviceState = deviceStateProvider.get();
        RequestParams slotParams = RequestParamsProvider.provide(this.requestModule);
        SlotSignalSource slotSignalSource = new SlotSignalSource(slotId, sdkVersion, requestState, deviceState, slotParams);
        CachedSignalSource<CachedSignal> cachedSignalSource = this.parentModule.cachedSignalSourceProvider.get();
        RequestParams persistedParams = RequestParamsProvider.provide(this.requestModule);
        Context persistedContext = getContext();
        SdkSettings persistedSettings = this.parentModule.sdkSettingsProvider.get();
        PersistedSignalSource persistedSignalSource = new PersistedSignalSource(cachedSignalSource, persistedParams, persistedContext, persistedSettings);
        Clock clock = this.parentModule.clockProvider.get();
        RequestParams timestampParams = RequestParamsProvider.provide(this.requestModule);
        TimestampSignalSource timestampSignalSource = new TimestampSignalSource(clock, timestampParams);
        ListeningExecutor formatExecutor = this.parentModule.backgroundExecutorProvider.get();
        Context formatContext = getContext();
        String formatName = getAdFormat();
        // The format name is wrapped in an ImmediateResult because the source takes a result
        // rather than a plain string.
        ImmediateResult formatResult = new ImmediateResult<>(formatName);
        FormatSignalSource formatSignalSource = new FormatSignalSource(formatExecutor, formatContext, formatResult);
        ListeningExecutor mediationExecutor = this.parentModule.backgroundExecutorProvider.get();
        MediationRegistry mediationRegistry = this.parentModule.mediationRegistryProvider.get();
        MediationConfig mediationConfig = this.parentModule.mediationConfigProvider.get();
        MediationSignalCollector mediationSignalCollector = this.parentModule.mediationSignalCollectorProvider.get();
        MediationSignalSource mediationSignalSource = new MediationSignalSource(mediationExecutor, mediationRegistry, mediationConfig, mediationSignalCollector);
        Context settingsContext = requestContextProvider.get();
        SettingsSignalSource settingsSignalSource = new SettingsSignalSource(settingsContext, executor);
        // Holds the remaining 23 sources, slots 0 to 22, in the same order as entries seven to 29
        // of the constructor's list; with the six named ones that makes 29.
        SignalSource[] extraSources = new SignalSource[23];
        String adFormatForSource = getAdFormat();
        ImmediateResult adFormatResult = new ImmediateResult<>(adFormatForSource);
        extraSources[0] = new AdFormatSignalSource(adFormatResult);
        Bundle extras = this.requestModule.extras;
        extraSources[1] = new ExtrasSignalSource(executor, extras);
        Context localeContext = getContext();
        extraSources[2] = new ContextSignalSource(localeContext, executor);
        ApplicationInfo sourceApplicationInfo = requestContextProvider.get().getApplicationInfo();
        Objects.requireNonNull(sourceApplicationInfo, "Cannot return null from a non-@Nullable @Provides method");
        PackageInfo sourcePackageInfo = packageInfoProvider.get();
        extraSources[3] = new PackageSignalSource(sourceApplicationInfo, sourcePackageInfo);
        ServerConfig serverConfigValue = this.serverConfig;
        extraSources[4] = new ServerConfigSignalSource(serverConfigValue);
        RequestParams versionParams = RequestParamsProvider.provide(this.requestModule);
        zzcct sourceVersionInfo = (zzcct) this.parentModule.appModule.versionInfo;
        Objects.requireNonNull(sourceVersionInfo, "Cannot return null from a non-@Nullable @Provides method");
        // Device info here comes from the parent's SDK settings rather than from
        // deviceInfoProvider.
        DeviceInfo deviceInfo = this.parentModule.sdkSettingsProvider.get().deviceInfo;
        extraSources[5] = new VersionSignalSource(executor, versionParams, sourceVersionInfo, deviceInfo);
        Context extrasContext = getContext();
        extraSources[6] = new ExtrasSignalSource(executor, extrasContext);
        PendingResult<String> pendingId = pendingIdProvider.get();
        extraSources[7] = new PendingIdSignalSource(pendingId, executor);
        Context clientContext = getContext();
        zzcct clientVersionInfo = (zzcct) this.parentModule.appModule.versionInfo;
        Objects.requireNonNull(clientVersionInfo, "Cannot return null from a non-@Nullable @Provides method");
        extraSources[8] = new ClientVersionSignalSource(executor, clientContext, clientVersionInfo);
        // Slots 9 and 11 take parent-provided sources as they are; the other slots are built new
        // on this call.
        extraSources[9] = this.parentModule.cachedSignalSourceProvider.get();
        Context displayContext = getContext();
        extraSources[10] = new DisplaySignalSource(executor, displayContext);
        extraSources[11] = this.parentModule.additionalSignalSourceProvider.get();
        extraSources[12] = new StaticSignalSource(executor);
        StorageManager storageManager = this.parentModule.storageManagerProvider.get();
        Context storageContext = getContext();
        extraSources[13] = new StorageSignalSource(storageManager, executor, storageContext);
        extraSources[14] = new RuntimeSignalSource(executor);
        BrowserSettings browserSettings = this.parentModule.browserSettingsProvider.get();
        extraSources[15] = new BrowserSignalSource(executor, browserSettings);
        SdkSettings sdkSettings = this.parentModule.sdkSettingsProvider.get();
        extraSources[16] = new SettingsSignalSource(executor, sdkSettings);
        ScheduledExecutorService adapterScheduler = this.parentModule.scheduledExecutorProvider.get();
        String adapterFormat = getAdFormat();
        AdapterInitializer adapterInitializer = this.parentModule.adapterInitializerProvider.get();
        Context adapterContext = requestContextProvider.get();
        RequestParams adapterParams = RequestParamsProvider.provide(this.requestModule);
        AdapterStatus adapterStatus = adapterStatusProvider.get();
        // The same seven inputs, in the same order, as AdapterSignalSourceFactory in the
        // constructor.
        extraSources[17] = new AdapterSignalSource(executor, adapterScheduler, adapterFormat, adapterInitializer, adapterContext, adapterParams, adapterStatus);
        Context audioContext = getContext();
        extraSources[18] = new AudioSignalSource(executor, audioContext);
        AdUnitConfig adUnit = this.adUnitConfig;
        extraSources[19] = new AdUnitSignalSource(adUnit);
        String sourceRequestId = this.requestIdProvider.get();
        String sessionId = sessionIdProvider.get();
        extraSources[20] = new RequestIdSignalSource(sourceRequestId, sessionId);
        AdCache adCache = this.parentModule.adCacheProvider.get();
        RequestParams cacheParams = RequestParamsProvider.provide(this.requestModule);
        String cacheFormat = getAdFormat();
        extraSources[21] = new CacheSignalSource(executor, adCache, cacheParams, cacheFormat);
        ListeningExecutor inspectorExecutor = this.parentModule.backgroundExecutorProvider.get();
        AdInspector inspector = this.parentModule.inspectorProvider.get();
        extraSources[22] = new InspectorSignalSource(inspectorExecutor, inspector);
        // The six named sources are passed separately, then the 23-element array.
        com.google.android.gms.internal.ads.z1_2 signalSourceList = com.google.android.gms.internal.ads.z1_2.p(slotSignalSource, persistedSignalSource, timestampSignalSource, formatSignalSource, mediationSignalSource, settingsSignalSource,
                extraSources);
        SignalCollector signalCollector = new SignalCollector(executor, signalSourceList);
        // The envelope ties monitor, version, application and package info, experiment ids, the
        // lazy pending signal, the request id and the collector.
        RequestEnvelope requestEnvelope = new RequestEnvelope(envelopeMonitor, envelopeVersionInfo, applicationInfo, packageName, experimentIds, packageInfo, lazyPendingSignal, requestId, signalCollector);
        // One network handler, registered under the "Network" key and holding the cache refresher
        // provider itself rather than a refresher.
        com.google.android.gms.internal.ads.w1_2 networkHandlers = com.google.android.gms.internal.ads.w1_2.a("Network", cacheRefresherProvider);
        // Eight contributions follow, six single bindings and two sets, matching the 8 passed
        // here.
        com.google.android.gms.internal.ads.y1_2 loadListenerBuilder = new com.google.android.gms.internal.ads.y1_2<>(8);
        loadListenerBuilder.u(AdListenerModule.loadListener(requestStateProvider.get()));
        loadListenerBuilder.u((ListenerBinding<AdLoadListener>) loadMonitorLoadListener.get());
        loadListenerBuilder.u((ListenerBinding<AdLoadListener>) metadataLoadListener.get());
        loadListenerBuilder.u((ListenerBinding<AdLoadListener>) eventReporterLoadListener.get());
        Set performanceLoadListeners = PerformanceModule.loadListeners((PerformanceListener) this.performanceListenerProvider.get(), executor);
        // A null performance set throws here before any pipeline is built.
        Objects.requireNonNull(performanceLoadListeners, "Cannot return null from a non-@Nullable @Provides method");
        loadListenerBuilder.v(performanceLoadListeners);
        loadListenerBuilder.v(this.eventModule.adLoadListeners);
        InspectorSession inspectorSession = this.inspectorSessionProvider.get();
        // The inspector session is bound inline on this executor rather than through a stored
        // provider.
        loadListenerBuilder.u(new ListenerBinding<>(inspectorSession, executor));
        loadListenerBuilder.u((ListenerBinding<AdLoadListener>) storageCleanupLoadListener.get());
        com.google.android.gms.internal.ads.z1_2 loadListenerList = loadListenerBuilder.w();
        AdLoadListenerSet loadListenerSet = new AdLoadListenerSet(loadListenerList);
        // The network monitor is made from the handler map, the executor and the load listener
        // set, and is created inside the call; renderer stats are read once more for the pipeline.
        return AdLoadPipelineFactory.create(composer, pipelineParams, pipelineMonitor, handlerMaps, rendererPipeline, loadedListenerSet, response, preloadManager, requestEnvelope, executor, new NetworkMonitor(networkHandlers, executor, loadListenerSet), rendererStatsProvider.get());
    }

    /**
     * Returns the app context from the parent's app module, throwing NullPointerException with the
     * library message if it is null; each call reads and checks it again.
     */
    public final Context getContext() {
        Context context = (Context) parentModule.appModule.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    /**
     * Re-reads request params on each call; any kind other than 3 (for example 1) gives
     * "rewarded". createAdRequest calls it five times.
     */
    public final String getAdFormat() {
        // Format kind 3 is the rewarded interstitial variant.
        return RequestParamsProvider.provide(requestModule).adFormat.kind == 3 ? "rewarded_interstitial" : "rewarded";
    }

    /**
     * Returns the event module's event sink whatever the method name suggests; no provider is
     * involved.
     */
    @Override
    public final AdEventSink getConfigValue() {
        return eventModule.eventSink;
    }

    /**
     * Returns freshly provided request params from requestModule on each call.
     */
    @Override
    public final RequestParams getAppState() {
        return RequestParamsProvider.provide(requestModule);
    }
}
