// Stand-in for the Play-services ads internal base of the rewarded-ad Dagger component (not served). Its member types
// stand in for the internal providers, factories, modules, signal sources, listeners and pipeline parts that
// RewardedAdComponent wires: called members only; factories provide nothing.
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzcct;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import cache.CacheStore;
import clock.Clock;
import consent.ConsentSettings;
import util.ClientHandle;

public abstract class RewardedComponent {
    public abstract ImpressionListenerSet getSignalsProvider();

    public abstract RewardedSubcomponent createSession(AdModule adModule, RewardedModule rewardedModule);

    public abstract AdLoadPipeline<RewardedAd> createAdRequest();

    public abstract AdEventSink getConfigValue();

    public abstract RequestParams getAppState();

    /**
     * Dagger-generated factories keep the dependency providers they are built with, but the
     * subclasses here drop the arguments passed to their constructors.
     */
    public static class BaseFactory implements Provider {
        @Override
        public Object get() {
            return null;
        }
    }

    public static class AdCache { }
    public interface AdClosedListener { }
    public static class AdClosedListenerFactory extends BaseFactory { public AdClosedListenerFactory(Object... dependencies) { } }
    public interface AdEventListener { }
    public static class AdEventListenerFactory extends BaseFactory { public AdEventListenerFactory(Object... dependencies) { } }
    public static class AdEventSink { }
    public interface AdFailedListener { }
    public static class AdFailedListenerFactory extends BaseFactory { public AdFailedListenerFactory(Object... dependencies) { } }
    public static class AdFormatSignalSource implements SignalSource<Signal<Bundle>> { public AdFormatSignalSource(Object... inputs) { } }
    public static class AdFormatSignalSourceFactory extends BaseFactory { public AdFormatSignalSourceFactory(Object... dependencies) { } }
    public static class AdInspector { }
    public static class AdLoadContextFactory extends BaseFactory { public AdLoadContextFactory(Object... dependencies) { } }
    public interface AdLoadListener { }
    public static class AdLoadListenerSet { public AdLoadListenerSet(Object... inputs) { } }

    public static class AdLoadPipeline<T> {
    }

    public static final class AdLoadPipelineFactory {
        public static <T> AdLoadPipeline<T> create(Object... inputs) {
            return new AdLoadPipeline<>();
        }
    }

    public interface AdLoadedListener { }
    public static class AdLoadedListenerFactory extends BaseFactory { public AdLoadedListenerFactory(Object... dependencies) { } }
    public static class AdLoadedListenerSet { }
    public static class AdLoaderFactory extends BaseFactory { public AdLoaderFactory(Object... dependencies) { } }
    public static class AdMetadata { }
    public static class AdMetadataFactory extends BaseFactory { public AdMetadataFactory(Object... dependencies) { } }
    public interface AdMetadataListener { }
    public static class AdModule { }
    public interface AdOpenedListener { }
    public static class AdOpenedListenerFactory extends BaseFactory { public AdOpenedListenerFactory(Object... dependencies) { } }

    public interface AdRenderer<T> {
    }

    public interface AdReportListener { }
    public static class AdReportListenerSet { }
    public static class AdRequestComposer { public AdRequestComposer(Object... inputs) { } }
    public static class AdRequestSender { }
    public static class AdRequestSenderFactory extends BaseFactory { public AdRequestSenderFactory(Object... dependencies) { } }
    public static class AdRequestTask { }
    public interface AdStateListener { }
    public static class AdUnitConfig { }
    public static class AdUnitSignalSource implements SignalSource<Signal<Bundle>> { public AdUnitSignalSource(Object... inputs) { } }
    public static class AdUnitSignalSourceFactory extends BaseFactory { public AdUnitSignalSourceFactory(Object... dependencies) { } }
    public interface AdUnloadListener { }
    public static final class AdWebViewFactoryHolder { public static final inject.AdWebViewFactory INSTANCE = new inject.AdWebViewFactory(); }
    public static class AdapterFactory extends BaseFactory { public AdapterFactory(Object... dependencies) { } }
    public static class AdapterInitializer { }
    public static class AdapterLoader { }
    public static class AdapterLoaderFactory extends BaseFactory { public AdapterLoaderFactory(Object... dependencies) { } }
    public static class AdapterMonitor { }
    public static class AdapterRegistry { }
    public static class AdapterSignalSource implements SignalSource<Signal<Bundle>> { public AdapterSignalSource(Object... inputs) { } }
    public static class AdapterSignalSourceFactory extends BaseFactory { public AdapterSignalSourceFactory(Object... dependencies) { } }
    public static class AdapterStatus { }
    public static class AdapterStatusChecker { }
    public static class AdapterStatusCheckerFactory extends BaseFactory { public AdapterStatusCheckerFactory(Object... dependencies) { } }
    public static class AdapterStatusFactory extends BaseFactory { public AdapterStatusFactory(Object... dependencies) { } }
    public static class AggregateFactory extends BaseFactory { public AggregateFactory(Object... dependencies) { } }
    public static class AppEventListenersFactory extends BaseFactory { public AppEventListenersFactory(Object... dependencies) { } }
    public static class AppMeasurementSettings { }
    public static class AppSetIdClient { }
    public static class ApplicationInfoFactory extends BaseFactory { public ApplicationInfoFactory(Object... dependencies) { } }
    public static class AudioSignalSource implements SignalSource<Signal<Bundle>> { public AudioSignalSource(Object... inputs) { } }
    public static class AudioSignalSourceFactory extends BaseFactory { public AudioSignalSourceFactory(Object... dependencies) { } }
    public static final class BackgroundExecutorHolder { public static final FixedProvider INSTANCE = new FixedProvider(); }
    public static class BrowserSettings { }
    public static class BrowserSignalSource implements SignalSource<Signal<Bundle>> { public BrowserSignalSource(Object... inputs) { } }
    public static class BrowserSignalSourceFactory extends BaseFactory { public BrowserSignalSourceFactory(Object... dependencies) { } }
    public static class CacheConfigFactory extends BaseFactory { public CacheConfigFactory(Object... dependencies) { } }
    public static final class CacheConfigHolder { public static final CacheConfigFactory INSTANCE = new CacheConfigFactory(); }
    public static class CacheContext { }
    public static class CacheContextFactory extends BaseFactory { public CacheContextFactory(Object... dependencies) { } }
    public static class CacheDirectory { public CacheDirectory(Object... inputs) { } }
    public static class CacheEntry { }
    public static class CacheLoader { }
    public static class CacheLoaderFactory extends BaseFactory { public CacheLoaderFactory(Object... dependencies) { } }
    public static final class CacheOptionsHolder { public static final OptionsProvider INSTANCE = new OptionsProvider(); }
    public static class CachePolicyFactory extends BaseFactory { public CachePolicyFactory(Object... dependencies) { } }
    public static final class CachePolicyHolder { public static final CachePolicyFactory INSTANCE = new CachePolicyFactory(); }
    public static class CacheRefresher { }
    public static class CacheRefresherFactory extends BaseFactory { public CacheRefresherFactory(Object... dependencies) { } }
    public static class CacheSignalSource implements SignalSource<Signal<Bundle>> { public CacheSignalSource(Object... inputs) { } }
    public static class CacheSignalSourceFactory extends BaseFactory { public CacheSignalSourceFactory(Object... dependencies) { } }

    public static class CachedProvider<T> implements Provider<T> {
        private final Provider<T> delegate;
        private T value;
        private boolean computed;

        public CachedProvider(Provider<T> delegate) {
            this.delegate = delegate;
        }

        /**
         * Dagger's DoubleCheck.lazy rejects a null provider and returns the caching provider
         * itself as the Lazy, but this stub skips the null check and wraps that provider in a new
         * LazyValue on each call.
         */
        public static <T> LazyValue lazy(Provider<T> provider) {
            return new LazyValue(provider instanceof CachedProvider ? provider : new CachedProvider<>(provider));
        }

        /**
         * Dagger's DoubleCheck uses double-checked locking on a volatile field, releases its
         * delegate once the value is made, and throws IllegalStateException when a recursive call
         * yields a different value. This stub instead locks on every call, keeps the delegate and
         * has no reentrance check. A get that reaches itself on the same thread re-enters the
         * lock, calls the delegate a second time and lets the outer call overwrite the cached
         * value.
         */
        @Override
        public synchronized T get() {
            if (!computed) {
                value = delegate.get();
                computed = true;
            }
            return value;
        }
    }

    public static class CachedSignal { }

    public static class CachedSignalSource<T> implements SignalSource<Signal<Bundle>> {
    }

    public static class ClickListenersFactory extends BaseFactory { public ClickListenersFactory(Object... dependencies) { } }
    public static class ClientVersionSignalSource implements SignalSource<Signal<Bundle>> { public ClientVersionSignalSource(Object... inputs) { } }
    public static class ClosedBindingFactory extends BaseFactory { public ClosedBindingFactory(Object... dependencies) { } }
    public static class ClosedListenersFactory extends BaseFactory { public ClosedListenersFactory(Object... dependencies) { } }

    public static final class CollectionCapacity {
        /**
         * Dagger's DaggerCollections gives Integer.MAX_VALUE for sizes of 1 << 30 and above, but
         * this stub applies the same division to every size of 3 or more.
         */
        public static int mapCapacity(int size) {
            return size < 3 ? size + 1 : (int) (size / 0.75f + 1.0f);
        }
    }

    public static class ConsentConfigHandler implements SettingHandler { public ConsentConfigHandler(Object input) { } }
    public static class ConsentSettingFactory extends BaseFactory { public ConsentSettingFactory(Object... dependencies) { } }
    public static class ConsentSettingsFactory extends BaseFactory { public ConsentSettingsFactory(Object... dependencies) { } }
    public static class ContentUrlOptOutHandler implements SettingHandler { public ContentUrlOptOutHandler(Object input) { } }
    public static class ContentVerticalOptOutHandler implements SettingHandler { public ContentVerticalOptOutHandler(Object input) { } }
    public static class ContextFactory extends BaseFactory { public ContextFactory(Object... dependencies) { } }
    public static class ContextSignalSource implements SignalSource<Signal<Bundle>> { public ContextSignalSource(Object... inputs) { } }
    public static class CookieSettingHandler implements SettingHandler { public CookieSettingHandler(Object input) { } }
    public static class DeviceInfo { }
    public static class DeviceInfoFactory extends BaseFactory { public DeviceInfoFactory(Object... dependencies) { } }
    public static class DeviceState { }
    public static class DeviceStateFactory extends BaseFactory { public DeviceStateFactory(Object... dependencies) { } }
    public static class DisplaySignalSource implements SignalSource<Signal<Bundle>> { public DisplaySignalSource(Object... inputs) { } }
    public static class DisplaySignalSourceFactory extends BaseFactory { public DisplaySignalSourceFactory(Object... dependencies) { } }
    public static class EventListenersFactory extends BaseFactory { public EventListenersFactory(Object... dependencies) { } }

    public static class EventModule {
        public Set<ListenerBinding<AdLoadListener>> adLoadListeners;
        public AdEventSink eventSink;
    }

    public static class EventModuleProvider extends BaseFactory { public EventModuleProvider(Object... dependencies) { } }
    public static class EventReporter { }
    public static class EventReporterFactory extends BaseFactory { public EventReporterFactory(Object... dependencies) { } }
    public static class EventTimer { }

    public static final class ExperimentIds {
        public static List<String> current() {
            return Collections.emptyList();
        }
    }

    public static class ExtrasFactory extends BaseFactory { public ExtrasFactory(Object... dependencies) { } }
    public static class ExtrasSignalSource implements SignalSource<Signal<Bundle>> { public ExtrasSignalSource(Object... inputs) { } }
    public static class ExtrasSignalSourceFactory extends BaseFactory { public ExtrasSignalSourceFactory(Object... dependencies) { } }
    public static class FailedListenersFactory extends BaseFactory { public FailedListenersFactory(Object... dependencies) { } }
    public static class FirstPartyAdLoader { }
    public static class FirstPartyOptions { }
    public static class FirstPartyRenderer { }
    public static class FirstPartyRendererFactory extends BaseFactory { public FirstPartyRendererFactory(Object... dependencies) { } }
    public static class FixedProvider extends BaseFactory { public FixedProvider(Object... dependencies) { } }
    public static class FormatNameFactory extends BaseFactory { public FormatNameFactory(Object... dependencies) { } }
    public static class FormatSignalSource implements SignalSource<Signal<Bundle>> { public FormatSignalSource(Object... inputs) { } }
    public static class FormatSignalSourceFactory extends BaseFactory { public FormatSignalSourceFactory(Object... dependencies) { } }
    public interface ImpressionListener { }
    public static class ImpressionListenerSet { }
    public static class ImpressionModuleListenerFactory extends BaseFactory { public ImpressionModuleListenerFactory(Object... dependencies) { } }
    public static class InspectorGestureHandler implements SettingHandler { public InspectorGestureHandler(Object input) { } }

    public static class InspectorSession implements AdLoadListener {
    }

    public static class InspectorSessionFactory extends BaseFactory { public InspectorSessionFactory(Object... dependencies) { } }
    public static class InspectorSignalSource implements SignalSource<Signal<Bundle>> { public InspectorSignalSource(Object... inputs) { } }
    public static class InspectorSignalSourceFactory extends BaseFactory { public InspectorSignalSourceFactory(Object... dependencies) { } }

    public static class InstanceProvider<T> implements Provider<T> {
        private final T instance;

        public InstanceProvider(T instance) {
            this.instance = instance;
        }

        /**
         * Dagger's InstanceFactory.create throws NullPointerException for a null instance, but
         * this stub accepts null, and get then returns null.
         */
        public static <T> InstanceProvider<T> of(T instance) {
            return new InstanceProvider<>(instance);
        }

        @Override
        public T get() {
            return instance;
        }
    }

    public static class LatencyFactory extends BaseFactory { public LatencyFactory(Object... dependencies) { } }
    public static class LatencyHandlerFactory extends BaseFactory { public static final LatencyHandlerFactory INSTANCE = new LatencyHandlerFactory(); }
    public static class LatencyTracker { }

    public static class LazyValue {
        public final Provider<?> provider;

        public LazyValue(Provider<?> provider) {
            this.provider = provider;
        }
    }

    public interface LeftApplicationListener { }
    public static class LeftApplicationListenersFactory extends BaseFactory { public LeftApplicationListenersFactory(Object... dependencies) { } }

    public static class ListenerBinding<T> {
        public final T listener;
        public final Executor executor;

        public ListenerBinding(T listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }
    }

    public static class ListenerBindingFactory extends BaseFactory { public ListenerBindingFactory(Object... dependencies) { } }
    public static class LoadMonitor { }
    public static class LoadedListenerSetFactory extends BaseFactory { public LoadedListenerSetFactory(Object... dependencies) { } }
    public static class LoggerFactory extends BaseFactory { public LoggerFactory(Object... dependencies) { } }

    public static class MapProvider<K, V> implements Provider<Map<K, V>> {
        private final Map<K, V> providers;

        public MapProvider(Map providers) {
            this.providers = providers;
        }

        @Override
        public Map<K, V> get() {
            return providers;
        }
    }

    public interface MediationAdapter { }
    public static class MediationConfig { }
    public static class MediationController { }
    public static class MediationControllerFactory extends BaseFactory { public MediationControllerFactory(Object... dependencies) { } }
    public static class MediationEventLogger { }
    public static class MediationRegistry { }

    public static class MediationRenderer<A, B, C> {
    }

    public static class MediationRendererFactory<T> implements Provider<T> {
        public MediationRendererFactory(Object... dependencies) {
        }

        @Override
        public T get() {
            return null;
        }
    }

    public static class MediationRequest { }
    public static class MediationSignalCollector { }
    public static class MediationSignalSource implements SignalSource<Signal<Bundle>> { public MediationSignalSource(Object... inputs) { } }
    public static class MediationSignalSourceFactory extends BaseFactory { public MediationSignalSourceFactory(Object... dependencies) { } }
    public static class MetadataListenerFactory extends BaseFactory { public MetadataListenerFactory(Object... dependencies) { } }
    public static class MetadataListenersFactory extends BaseFactory { public MetadataListenersFactory(Object... dependencies) { } }
    public static class MetadataModule { }
    public static class NetworkMonitor { public NetworkMonitor(Object... inputs) { } }
    public static class NpaSettingHandler implements SettingHandler { public NpaSettingHandler(Object input) { } }
    public static class OpenedBindingFactory extends BaseFactory { public OpenedBindingFactory(Object... dependencies) { } }
    public static class OpenedListenersFactory extends BaseFactory { public OpenedListenersFactory(Object... dependencies) { } }
    public static class OpenedTracker { }
    public static class OpenedTrackerFactory extends BaseFactory { public static final OpenedTrackerFactory INSTANCE = new OpenedTrackerFactory(); }
    public static class OptionsProvider extends BaseFactory { public OptionsProvider(Object... dependencies) { } }
    public static class PackageInfoFactory extends BaseFactory { public PackageInfoFactory(Object... dependencies) { } }
    public static class PackageNameFactory extends BaseFactory { public PackageNameFactory(Object... dependencies) { } }
    public static class PackageSignalSource implements SignalSource<Signal<Bundle>> { public PackageSignalSource(Object... inputs) { } }
    public interface PaidEventListener { }
    public static class PaidEventListenersFactory extends BaseFactory { public PaidEventListenersFactory(Object... dependencies) { } }
    public static class PendingIdFactory extends BaseFactory { public PendingIdFactory(Object... dependencies) { } }
    public static class PendingIdSignalSource implements SignalSource<Signal<Bundle>> { public PendingIdSignalSource(Object... inputs) { } }
    public static class PendingIdSignalSourceFactory extends BaseFactory { public PendingIdSignalSourceFactory(Object... dependencies) { } }
    public static class PendingSignalFactory extends BaseFactory { public PendingSignalFactory(Object... dependencies) { } }
    public static class PerformanceClickListenersFactory extends BaseFactory { public PerformanceClickListenersFactory(Object... dependencies) { } }
    public static class PerformanceClosedListenersFactory extends BaseFactory { public PerformanceClosedListenersFactory(Object... dependencies) { } }
    public static class PerformanceEventListenersFactory extends BaseFactory { public PerformanceEventListenersFactory(Object... dependencies) { } }
    public static class PerformanceFailedListenersFactory extends BaseFactory { public PerformanceFailedListenersFactory(Object... dependencies) { } }
    public static class PerformanceImpressionListenersFactory extends BaseFactory { public PerformanceImpressionListenersFactory(Object... dependencies) { } }

    public static class PerformanceListener implements AdLoadListener {
    }

    public static class PerformanceListenerFactory extends BaseFactory { public PerformanceListenerFactory(Object... dependencies) { } }

    public static class PerformanceModule {
        public static Set<ListenerBinding<AdLoadListener>> loadListeners(PerformanceListener listener, Executor executor) {
            return Collections.singleton(new ListenerBinding<>(listener, executor));
        }
    }

    public static class PerformanceMonitor { }
    public static class PerformanceOpenedListenersFactory extends BaseFactory { public PerformanceOpenedListenersFactory(Object... dependencies) { } }
    public static class PerformancePipelineListenersFactory extends BaseFactory { public PerformancePipelineListenersFactory(Object... dependencies) { } }
    public static class PerformanceVideoListenersFactory extends BaseFactory { public PerformanceVideoListenersFactory(Object... dependencies) { } }
    public static class PersistedSignalSource implements SignalSource<Signal<Bundle>> { public PersistedSignalSource(Object... inputs) { } }

    public static class PersistedSignalSourceFactory<T> implements Provider<T> {
        public PersistedSignalSourceFactory(Object... dependencies) {
        }

        @Override
        public T get() {
            return null;
        }
    }

    public interface PipelineListener { }
    public static class PipelineListenerFactory extends BaseFactory { public PipelineListenerFactory(Object... dependencies) { } }
    public static class PipelineListenerSetFactory extends BaseFactory { public PipelineListenerSetFactory(Object... dependencies) { } }
    public static class PipelineMonitor { }
    public static class PipelineMonitorFactory extends BaseFactory { public PipelineMonitorFactory(Object... dependencies) { } }
    public static class PipelineStats { }
    public static class PipelineStatsFactory extends BaseFactory { public static final PipelineStatsFactory INSTANCE = new PipelineStatsFactory(); }
    public static class PipelineStatsRecorder { }
    public static class PipelineStatsRecorderFactory extends BaseFactory { public PipelineStatsRecorderFactory(Object... dependencies) { } }
    public static class PolicyViolationsHandler implements SettingHandler { public PolicyViolationsHandler(Object input) { } }
    public static class PreloadManager { public PreloadManager(Object... inputs) { } }

    public interface Provider<T> {
        T get();
    }

    public static class RecursiveRenderer { }
    public static class RecursiveRequestConfig { }
    public static class RecursiveRequestConfigFactory extends BaseFactory { public RecursiveRequestConfigFactory(Object... dependencies) { } }
    public static class RenderInBrowserHandler implements SettingHandler { public RenderInBrowserHandler(Object input) { } }
    public static final class RendererOptionsHolder { public static final OptionsProvider INSTANCE = new OptionsProvider(); }

    public static class RendererPipeline<T> {
        public RendererPipeline(Object... inputs) {
        }
    }

    public interface RendererRegistry {
    }

    public static class RendererSelector<T> implements RendererRegistry {
    }

    public static class RendererSelectorFactory<T> implements Provider<T> {
        public RendererSelectorFactory(Object... dependencies) {
        }

        @Override
        public T get() {
            return null;
        }
    }

    public static class RendererStageTimerFactory extends BaseFactory { public static final RendererStageTimerFactory INSTANCE = new RendererStageTimerFactory(); }
    public static class RendererStats { }
    public static class RendererStatsFactory extends BaseFactory { public static final RendererStatsFactory INSTANCE = new RendererStatsFactory(); }
    public static class ReportListenersFactory extends BaseFactory { public ReportListenersFactory(Object... dependencies) { } }
    public static class ReporterListenerFactory extends BaseFactory { public ReporterListenerFactory(Object... dependencies) { } }
    public static class ReporterLoadListenerFactory extends BaseFactory { public ReporterLoadListenerFactory(Object... dependencies) { } }
    public static class RequestClientFactory extends BaseFactory { public RequestClientFactory(Object... dependencies) { } }
    public static class RequestContextFactory extends BaseFactory { public RequestContextFactory(Object... dependencies) { } }
    public static class RequestDerivedFactory extends BaseFactory { public RequestDerivedFactory(Object... dependencies) { } }
    public static class RequestEnvelope { public RequestEnvelope(Object... inputs) { } }
    public static class RequestEnvelopeFactory extends BaseFactory { public RequestEnvelopeFactory(Object... dependencies) { } }
    public static class RequestIdFactory extends BaseFactory { public RequestIdFactory(Object... dependencies) { } }
    public static final class RequestIdFactoryHolder { public static final RequestIdFactory INSTANCE = new RequestIdFactory(); }
    public static class RequestIdSignalSource implements SignalSource<Signal<Bundle>> { public RequestIdSignalSource(Object... inputs) { } }

    public static class RequestModule {
        public Bundle extras;
        public RequestParams requestParams;
    }

    public static class RequestOptions { }
    public static class RequestOptionsFactory extends BaseFactory { public RequestOptionsFactory(Object... dependencies) { } }

    public static class RequestParams {
        public Format adFormat;

        public static class Format {
            public int kind;
        }
    }

    public static class RequestParamsProvider implements Provider<RequestParams> {
        private final RequestModule module;

        public RequestParamsProvider(RequestModule module) {
            this.module = module;
        }

        public static RequestParams provide(RequestModule module) {
            return module.requestParams;
        }

        @Override
        public RequestParams get() {
            return provide(module);
        }
    }

    public static class RequestState {
        public Settings settings;

        public static class Settings {
            public String slotId;
        }
    }

    public static class RequestTiming { }
    public static class RequestTimingFactory extends BaseFactory { public RequestTimingFactory(Object... dependencies) { } }
    public static class RequestTracker { }
    public static class ResponseModule { }
    public static class RewardListenersFactory extends BaseFactory { public RewardListenersFactory(Object... dependencies) { } }
    public static class RewardedAd { }
    public static class RewardedAdCache { }
    public static class RewardedAdCacheFactory extends BaseFactory { public RewardedAdCacheFactory(Object... dependencies) { } }
    public static class RewardedModule { }

    public abstract static class RewardedSubcomponent {
    }

    public static class RewardedSubcomponentImpl extends RewardedSubcomponent {
        public final RewardedComponent component;
        public final AdModule adModule;
        public final RewardedModule rewardedModule;

        public RewardedSubcomponentImpl(RewardedComponent component, AdModule adModule, RewardedModule rewardedModule) {
            this.component = component;
            this.adModule = adModule;
            this.rewardedModule = rewardedModule;
        }
    }

    public interface RtbAdapterListener { }
    public static class RtbRendererDelegate { }
    public static class RtbRendererFactory extends BaseFactory { public RtbRendererFactory(Object... dependencies) { } }
    public static class RtbRewardedDelegate { }
    public static class RtbRewardedDelegateFactory extends BaseFactory { public RtbRewardedDelegateFactory(Object... dependencies) { } }
    public static class RuntimeSignalSource implements SignalSource<Signal<Bundle>> { public RuntimeSignalSource(Object... inputs) { } }
    public static class RuntimeSignalSourceFactory extends BaseFactory { public RuntimeSignalSourceFactory(Object... dependencies) { } }
    public static class SdkEnvironment { }

    public static class SdkSettings {
        public DeviceInfo deviceInfo;
        public ConsentSettings consentSettings;

        public ConsentSettings getConsentSettings() {
            return consentSettings;
        }
    }

    public static class ServerConfig { }
    public static class ServerConfigSignalSource implements SignalSource<Signal<Bundle>> { public ServerConfigSignalSource(Object... inputs) { } }
    public static class SessionIdFactory extends BaseFactory { public static final SessionIdFactory INSTANCE = new SessionIdFactory(); }

    public static class SetProvider<T> implements Provider<Set<T>> {
        private final List<Provider<T>> single;
        private final List<Provider<Collection<T>>> sets;

        public SetProvider(List single, List sets) {
            this.single = single;
            this.sets = sets;
        }

        /**
         * Dagger's SetFactory throws NullPointerException on a null element and returns an
         * unmodifiable set. This stub adds null elements as they come and returns a mutable
         * LinkedHashSet in which the single providers' values come first, in list order.
         */
        @Override
        public Set<T> get() {
            Set<T> result = new LinkedHashSet<>();
            for (Provider<T> provider : single) {
                result.add(provider.get());
            }
            for (Provider<Collection<T>> provider : sets) {
                result.addAll(provider.get());
            }
            return result;
        }
    }

    public interface SettingHandler {
    }

    public static class SettingsSignalSource implements SignalSource<Signal<Bundle>> { public SettingsSignalSource(Object... inputs) { } }
    public static class SettingsSignalSourceFactory extends BaseFactory { public SettingsSignalSourceFactory(Object... dependencies) { } }

    public interface Signal<T> {
    }

    public static class SignalCollector { public SignalCollector(Object... inputs) { } }

    public static class SignalCollectorFactory<T> implements Provider<T> {
        public SignalCollectorFactory(Object... dependencies) {
        }

        @Override
        public T get() {
            return null;
        }
    }

    public static final class SignalOptionsHolder { public static final FixedProvider INSTANCE = new FixedProvider(); }

    public interface SignalSource<T> {
    }

    public static class SignalsStageTimerFactory extends BaseFactory { public static final SignalsStageTimerFactory INSTANCE = new SignalsStageTimerFactory(); }
    public static class SlotIdFactory extends BaseFactory { public SlotIdFactory(Object... dependencies) { } }
    public static class SlotSignalSource implements SignalSource<Signal<Bundle>> { public SlotSignalSource(Object... inputs) { } }
    public static class SlotSignalSourceFactory extends BaseFactory { public SlotSignalSourceFactory(Object... dependencies) { } }
    public static class StageListenerFactory extends BaseFactory { public StageListenerFactory(Object... dependencies) { } }
    public static class StageTimer { }
    public static class StageTimerSet { }
    public static class StageTimerSetFactory extends BaseFactory { public StageTimerSetFactory(Object... dependencies) { } }
    public static class StaticSignalSource implements SignalSource<Signal<Bundle>> { public StaticSignalSource(Object... inputs) { } }
    public static class StatsListenerFactory extends BaseFactory { public StatsListenerFactory(Object... dependencies) { } }
    public static class StorageCleanupFactory extends BaseFactory { public StorageCleanupFactory(Object... dependencies) { } }
    public static class StorageManager { }
    public static class StorageSignalSource implements SignalSource<Signal<Bundle>> { public StorageSignalSource(Object... inputs) { } }
    public static class StorageSignalSourceFactory extends BaseFactory { public StorageSignalSourceFactory(Object... dependencies) { } }
    public static class TestModeHandler implements SettingHandler { public TestModeHandler(Object input) { } }
    public interface ThirdPartyAdapterListener { }
    public static class ThirdPartyRendererDelegate { }
    public static class TimedEventLogger { }
    public static class TimestampSignalSource implements SignalSource<Signal<Bundle>> { public TimestampSignalSource(Object... inputs) { } }
    public static class TrackerRegistry { }
    public static class TrackingDispatcher { }
    public static class TrackingFactory extends BaseFactory { public TrackingFactory(Object... dependencies) { } }
    public static class TrackingHandlerFactory extends BaseFactory { public static final TrackingHandlerFactory INSTANCE = new TrackingHandlerFactory(); }
    public static class TrackingReporter { }
    public static class UserAgent { }
    public static class UserAgentFactory extends BaseFactory { public UserAgentFactory(Object... dependencies) { } }
    public static class VersionSignalSource implements SignalSource<Signal<Bundle>> { public VersionSignalSource(Object... inputs) { } }
    public static class VersionSignalSourceFactory extends BaseFactory { public VersionSignalSourceFactory(Object... dependencies) { } }
    public interface VideoLifecycleListener { }
    public static class VideoListenerSet { }
    public static class VideoListenerSetFactory extends BaseFactory { public VideoListenerSetFactory(Object... dependencies) { } }
    public static class VideoListenersFactory extends BaseFactory { public VideoListenersFactory(Object... dependencies) { } }
    public static class WebViewLoader { }
    public static class WebViewPool { }

    public static class AppComponentImpl {
        public AppModule appModule;
        public Provider<Context> contextProvider;
        public Provider<SdkSettings> sdkSettingsProvider;
        public Provider<zzcct> versionInfoProvider;
        public Provider<Clock> clockProvider;
        public Provider<EventTimer> eventTimerProvider;
        public Provider<TrackerRegistry> trackerRegistryProvider;
        public Provider<PerformanceMonitor> performanceMonitorProvider;
        public Provider<SdkEnvironment> sdkEnvironmentProvider;
        public Provider<AdInspector> inspectorProvider;
        public Provider<ScheduledExecutorService> scheduledExecutorProvider;
        public Provider<ListeningExecutor> backgroundExecutorProvider;
        public Provider<ListeningExecutor> lightweightExecutorProvider;
        public Provider<Executor> uiExecutorProvider;
        public Provider<Executor> mediationExecutorProvider;
        public Provider<Executor> rtbExecutorProvider;
        public Provider<String> sdkVersionProvider;
        public Provider<CachedSignalSource<CachedSignal>> cachedSignalSourceProvider;
        public Provider<SignalSource<Signal<Bundle>>> additionalSignalSourceProvider;
        public Provider<MediationRegistry> mediationRegistryProvider;
        public Provider<MediationConfig> mediationConfigProvider;
        public Provider<MediationSignalCollector> mediationSignalCollectorProvider;
        public Provider<AppSetIdClient> appSetIdClientProvider;
        public Provider<StorageManager> storageManagerProvider;
        public Provider<BrowserSettings> browserSettingsProvider;
        public Provider<AdapterInitializer> adapterInitializerProvider;
        public Provider<AdCache> adCacheProvider;
        public Provider<AdapterFactory> adapterFactoryProvider;
        public Provider<MediationEventLogger> mediationEventLoggerProvider;
        public Provider<AdapterMonitor> adapterMonitorProvider;
        public Provider<AdapterRegistry> adapterRegistryProvider;
        public Provider<WebViewPool> webViewPoolProvider;
        public Provider<FirstPartyOptions> firstPartyOptionsProvider;
        public Provider<ClientHandle> clientHandleProvider;
        public Provider<SdkEnvironment> cacheEnvironmentProvider;
        public Provider<CacheStore> cacheStoreProvider;
        public Provider<HashMap<String, CacheEntry>> cacheEntriesProvider;

        public static AppMeasurementSettings measurementSettings(AppComponentImpl component) {
            return new AppMeasurementSettings();
        }

        public static class AppModule {
            public Object context;
            public Object versionInfo;
        }
    }

}
