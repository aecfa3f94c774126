/*
 * Holds one ad configuration record: scalar fields, a packed integer list and several nested
 * messages, with the presence of set fields kept as bits in bitField0. A single default instance
 * is created and registered with LiteMessage when the class loads, and newBuilder and
 * dynamicMethod hand out builders and instances from it. The static setters change an instance in
 * place. The nested-message getters return that type's default instance when the field is unset.
 */
package app.ads;

import java.util.Objects;

public final class AdConfigMessage extends
        LiteMessage<AdConfigMessage, AdConfigMessageBuilder> implements LiteMessageOrBuilder {
    private static final AdConfigMessage DEFAULT_INSTANCE;

    static {
        AdConfigMessage adConfigMessage = new AdConfigMessage();
        DEFAULT_INSTANCE = adConfigMessage;
        LiteMessage.registerDefaultInstance(
                AdConfigMessage.class, adConfigMessage);
    }

    /**
     * Presence bits set by the setters: 0x2 description, 0x20 appInfo, 0x100 deviceInfo, 0x200
     * slot, 0x400 user, 0x800 consent. Clearing items leaves these bits alone.
     */
    private int bitField0;
    private int version;
    private int status;
    private String description_ = "";
    private int limit = 1000;
    /**
     * Starts as the shared immutable EMPTY list. addAllItems swaps in a mutable copy before
     * writing, and clearItems puts EMPTY back.
     */
    private ProtoIntList items = ProtoIntArray.EMPTY;

    private AppInfoMessage appInfo;

    private DeviceInfoMessage deviceInfo;

    private SlotMessage slot;

    private UserMessage user;

    private AdRequestMessage consent;

    private ExtraInfoMessage extraInfo;

    private NetworkInfoMessage network;

    private MetadataMessage metadata;

    public static void setDescription(
            AdConfigMessage instance, String value) {

        Objects.requireNonNull(value);
        instance.bitField0 |= 0x00000002;
        instance.description_ = value;
    }

    public static void addAllItems(
            AdConfigMessage instance, Iterable values) {
        ProtoIntList items = instance.items;
        // Copy on first write: a list that is not mutable is replaced by a mutable copy. Its
        // capacity is 10 when the list is empty and double the size otherwise, so 4 items give
        // capacity 8.
        if (!((AbstractProtoList) items).isMutable) {
            ProtoIntArray array = (ProtoIntArray) items;
            int size = array.size;
            instance.items = array.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        AbstractLiteMessage.addAll(values, instance.items);

    }

    public static void clearItems(AdConfigMessage instance) {
        instance.items = ProtoIntArray.EMPTY;
    }

    public static void setAppInfo(
            AdConfigMessage instance, AppInfoMessage value) {

        // Unlike setSlot there is no null check here. A null value is stored, the presence bit is
        // still set, and getAppInfo then returns the default instance.
        instance.appInfo = value;
        instance.bitField0 |= 0x00000020;
    }

    public static void setDeviceInfo(
            AdConfigMessage instance, DeviceInfoMessage value) {

        instance.deviceInfo = value;
        instance.bitField0 |= 0x00000100;
    }

    public static void setSlot(AdConfigMessage instance, SlotMessage value) {
        Objects.requireNonNull(value);
        instance.slot = value;
        instance.bitField0 |= 0x00000200;
    }

    public static void setUser(AdConfigMessage instance, UserMessage value) {
        Objects.requireNonNull(value);
        instance.user = value;
        instance.bitField0 |= 0x00000400;
    }

    public static void setConsent(AdConfigMessage instance, AdRequestMessage value) {

        Objects.requireNonNull(value);
        instance.consent = value;
        instance.bitField0 |= 0x00000800;

    }

    public static AdConfigMessageBuilder newBuilder() {
        return (AdConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * method - 1 selects the operation. Method 1 returns 1, 3 a schema built from the default
     * instance and the objects array, 4 a fresh empty message, 5 a new builder and 6 the default
     * instance. Method 2 and any other value return null.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", ItemTypeVerifier.INSTANCE, "", "", "", "", "", "", "",
                        "", ""};
                AdConfigMessage adConfigMessage = DEFAULT_INSTANCE;

                return new MessageSchemaInfo(adConfigMessage, "", objects);
            case 3:
                return new AdConfigMessage();
            case 4:
                return new AdConfigMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final AppInfoMessage getAppInfo() {
        return appInfo == null ? AppInfoMessage.getDefaultInstance() : appInfo;
    }

    public final DeviceInfoMessage getDeviceInfo() {
        return deviceInfo == null ? DeviceInfoMessage.getDefaultInstance() : deviceInfo;
    }

    public static AdConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getDescription() {
        return description_;
    }
}
