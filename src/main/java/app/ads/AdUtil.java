/*
 * Static helpers for the ad code. It maps numeric error codes to string resources, caches a
 * multi-process preference flag, and offers small iterable and text utilities. It also sends a
 * dependency-download broadcast and parses and checks an audio frame header ending in a CRC-8.
 * validatePage drives readPts and getBlockSize, and each of them takes bytes from the same reader
 * in stream order. Every logging wrapper is gated by isLoggable, and verbose output also needs a
 * runtime flag.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import com.google.common.collect.Iterables;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import core.AppContextHolder;
import strings.HashCombiner;

public class AdUtil {
    public static final AdHelper helper;

    /**
     * multiProcessChecked records whether multiProcessSupported has been loaded. Both are public
     * and static, so resetting multiProcessChecked to false forces the next call to re-read the
     * preference.
     */
    public static boolean multiProcessChecked;
    public static boolean multiProcessSupported;

    static {
        helper = new AdHelper();
    }

    /**
     * Each case looks up a string resource by key through the context held by AppContextHolder.
     * Codes 40012 and 40017 share one message. Any code not listed, for example 0 or 30000, falls
     * back to the unknown-error key.
     */
    public static String getErrorMessage(int errorCode) {
        return switch (errorCode) {
            case -100 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_init_setting_config_not_complete");
            case 20001 -> ResourceUtils.getString(AppContextHolder.getContext(), "");
            case 50001 -> ResourceUtils.getString(AppContextHolder.getContext(), "");
            case 60007 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_verify_reward");
            case -16 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_ad_able_false_msg");
            case -15 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_lack_android_manifest_configuration");
            case 201 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_load_creative_icon_response_error");
            case 202 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_load_creative_icon_error");
            case -12 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_splash_not_have_cache_error");
            case -11 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_splash_cache_expired_error");
            case -10 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_splash_cache_parse_error");
            case -9 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_request_body_error");
            case -8 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_frequent_call_erroe");
            case -7 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_splash_ad_load_image_error");
            case -6 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_insert_ad_load_image_error");
            case -5 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_banner_ad_load_image_error");
            case -4 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_ad_data_error");
            case -3 -> ResourceUtils.getString(AppContextHolder.getContext(), "");
            case -2 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_net_error");
            case -1 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_parse_fail");
            case 101 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_render_render_parse_error");
            case 102 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_render_main_template_invalid");
            case 103 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_render_diff_template_invalid");
            case 104 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_render_fail_meta_invalid");
            case 105 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_render_fail_template_parse_error");
            case 106 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_render_fail_unknown");
            case 107 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_render_fail_timeout");
            case 108 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_reder_ad_load_timeout");
            case 109 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_template_load_fail");
            case 40000 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_content_type");
            case 40001 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_request_pb_error");
            case 40002 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_app_empty");
            case 40003 -> ResourceUtils.getString(AppContextHolder.getContext(), "");
            case 40004 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_adslot_empty");
            case 40005 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_adslot_size_empty");
            case 40006 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_adslot_id_error");
            case 40007 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_code_adcount_error");
            case 40008 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_image_size");
            case 40009 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_media_id");
            case 40010 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_media_type");
            case 40011 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_ad_type");
            case 40012, 40017 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_access_method_pass");
            case 40013 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_splash_ad_type");
            case 40014 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_redirect");
            case 40015 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_request_invalid");
            case 40016 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_slot_id_app_id_differ");
            case 40018 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_package_name");
            case 40019 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_adtype_differ");
            case 40020 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_new_register_limit");
            case 40021 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_apk_sign_check_error");
            case 40022 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_origin_ad_error");
            case 40023 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_union_os_error");
            case 40024 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_union_sdk_too_old");
            case 60001 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_ror_code_show_event_error");
            case 60002 -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_code_click_event_error");
            default -> ResourceUtils.getString(AppContextHolder.getContext(), "tt_error_unknow");
        };
    }

    public static boolean isMultiProcessSupported() {
        // Reads the preference only on the first call, and a missing key reads as false. Later
        // calls return the cached value, so preference changes made afterwards are not seen.
        if (!multiProcessChecked) {
            multiProcessSupported = PrefStore.getBoolean("sp_multi_info", "is_support_multi_process", false);
            multiProcessChecked = true;
        }

        return multiProcessSupported;
    }

    /**
     * Delegates to Guava's Iterables.getFirst, which returns the first element or defaultValue
     * when the iterable is empty.
     */
    @NullableDecl
    public static <T> T firstOrDefault(Iterable<? extends T> iterable, @NullableDecl T defaultValue) {
        return Iterables.getFirst(iterable, defaultValue);
    }

    /**
     * Lists are indexed directly; other iterables are walked to the end. An empty input throws
     * NoSuchElementException, explicitly for lists and from iterator.next() otherwise. For
     * example, [4, 7, 9] returns 9.
     */
    public static <T> T last(Iterable<T> iterable) {
        if (iterable instanceof List) {
            List<T> list = (List<T>) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }

        Iterator<T> iterator = iterable.iterator();
        T result;
        // The do-while calls next() before the first hasNext(), which is what makes an empty
        // non-list iterable throw.
        do {
            result = iterator.next();
        } while (iterator.hasNext());
        return result;
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Sends a intent to GmsCore to initiate downloading of dependencies.
     *
     * @param context      is the context.
     * @param dependencies the dependencies to download.
     */
    public static void sendDependencyBroadcast(@RecentlyNonNull Context context, @RecentlyNonNull String dependencies) {
        Intent intent = new Intent();
        // Naming the receiver class explicitly directs the broadcast at that one component in that
        // package instead of any matching filter.
        intent.setClassName("com.google.android.gms",
                "com.google.android.gms.vision.DependencyBroadcastReceiverProxy");
        intent.setAction("com.google.android.gms.vision.DEPENDENCY");
        intent.putExtra("com.google.android.gms.vision.DEPENDENCIES", dependencies);
        context.sendBroadcast(intent);
    }

    public static void logVerbose(String msg) {
        if (isVerboseLoggingEnabled()) {
            Log.v("", msg);
        }
    }

    /**
     * Returns true only when every header field agrees with format and the trailing CRC-8 matches;
     * on success extractedSampleCount holds the decoded position. Each read advances source, so a
     * false result can leave the reader part-way through the header.
     */
    public static boolean validatePage(ByteReader source,
                                       StreamInfo format,
                                       int assertedCrc32,
                                       LongHolder extractedSampleCount) {
        // The start offset is kept so the CRC at the end covers every byte read from here on.
        int position = source.position;
        long headerData = source.readUnsignedInt();

        // The upper 16 bits of the first 32-bit word must equal assertedCrc32. Bit 0 of those bits
        // then picks absolute positions in readPts.
        long pattern = headerData >>> 16;
        if (pattern != assertedCrc32) {
            return false;
        }

        boolean absoluteGranulePosition = (pattern & 1) == 1;

        // Block size.
        int blockSizeIndex = (int) ((headerData >> 12) & 0xF);

        // Sample rate.
        int sampleRateIndex = (int) ((headerData >> 8) & 0xF);

        // Channel count.
        int channelCount = (int) ((headerData >> 4) & 0xF);
        // Field values 0–7 must equal channels − 1, for example 1 for stereo. Values 8–10 are
        // accepted only for a two-channel stream, and 11–15 fail.
        boolean channelCountOK = channelCount <= 7
                ? channelCount == format.channels - 1
                : channelCount <= 10 && format.channels == 2;

        // Bits 1–3: 0 places no constraint; any other value must equal format.sampleSizeCode.
        int codedSampleRate = (int) ((headerData >> 1) & 0x7);
        boolean sampleRateOK =
                codedSampleRate == 0 || codedSampleRate == format.sampleSizeCode;

        boolean paddingBitOK = (headerData & 1) != 1;

        // readPts comes last in the && chain, so its bytes are read only after the field checks
        // pass. The reads that follow must stay in this order because they consume the header
        // bytes in sequence.
        if (!(channelCountOK && sampleRateOK && paddingBitOK
                && readPts(source, format, absoluteGranulePosition, extractedSampleCount))) {
            return false;
        }

        // For index 6 or 7, getBlockSize consumes one or two more bytes. A result of -1 marks an
        // invalid index such as 0.
        int blockSize = getBlockSize(source, blockSizeIndex);
        if (blockSize == -1 || blockSize > format.maxBlockSize) {
            return false;
        }

        int sampleRate = format.sampleRate;
        // Index 0 keeps the rate from format, and 1–11 must equal format.sampleRateCode. Index 12
        // reads one byte in kHz (44 → 44000), 13 reads 16 bits in Hz, and 14 reads 16 bits in tens
        // of Hz (4410 → 44100). Index 15 fails.
        if (sampleRateIndex != 0) {
            if (sampleRateIndex <= 11) {
                if (sampleRateIndex != format.sampleRateCode) {
                    return false;
                }
            } else if (sampleRateIndex == 12) {
                if (source.readUnsignedByte() * 1000 != sampleRate) {
                    return false;
                }
            } else {
                if (sampleRateIndex > 14) {
                    return false;
                }
                int codedRate = source.readUnsignedShort();
                if ((sampleRateIndex == 14 ? codedRate * 10 : codedRate) != sampleRate) {
                    return false;
                }
            }
        }

        // Frame header CRC.
        int expectedCrc = source.readUnsignedByte();
        // end is the offset of the CRC byte just read, so the loop covers every header byte before
        // it and excludes the CRC itself.
        int end = source.position - 1;
        byte[] data = source.data;
        int platformVersion = MediaUtil.platformVersion;
        int crc = 0;
        for (; position < end; position++) {
            // Table-driven CRC-8. Because & binds tighter than ^, each byte is masked to 0–255
            // before it is XORed into the running value that indexes the table.
            crc = MediaUtil.crc8Table[crc ^ data[position] & 0xFF];
        }
        return expectedCrc == crc;
    }

    /**
     * 比较 second 是否为 content-length（忽略 ASCII 字母大小写），first 不参与比较。
     *
     * @param first  未使用
     * @param second 与 content-length 对比
     * @return 如果 second 与 content-length 相同，返回 true
     */
    public static boolean isContentLengthHeader(CharSequence first, CharSequence second) {
        // The reference comparison is only a shortcut for the identical literal; the loop below
        // handles every other string of length 14.
        if (second == "content-length") {
            return true;
        }

        if (14 == second.length()) {
            for (int i = 0; i < 14; i++) {
                char figure = "content-length".charAt(i);
                char char2 = second.charAt(i);
                if (figure != char2) {
                    // 转为小写后减去 'a'；非字母时结果不小于 26
                    char letterIndex = (char) ((figure | 32) - 'a');
                    // For example, 'C' is 67, and 67 | 32 gives 'c' (99); minus 'a' that is 2, the
                    // same as for 'c', so the pair matches. A non-letter such as '-' wraps to a
                    // large char value and is rejected.
                    if (letterIndex >= 26 || letterIndex != (char) ((char2 | 32) - 'a')) {
                        return false;
                    }
                }
            }
            return true;
        }

        return false;
    }

    public static void logVerbose(String msg, Throwable cause) {
        if (isVerboseLoggingEnabled()) {
            Log.v("", msg, cause);
        }
    }

    /**
     * Adds a `String` from an `ValueSupplier<String>` if the string is not
     * null or empty.
     */
    public static void addIfNotEmpty(List<String> l, ValueSupplier<String> supplier) {
        // The supplier is called once per call, and both null and empty results are dropped.
        String s = supplier.get();
        if (!TextUtils.isEmpty(s)) {
            l.add(s);
        }
    }

    public static boolean isVerboseLoggingEnabled() {
        // Verbose output needs both the platform level check and the LogFlags.verboseLogging flag.
        return isLoggable(Log.VERBOSE) && LogFlags.verboseLogging.get();
    }

    /**
     * Indices 2–5 give 576, 1152, 2304 and 4608, and 8–15 give 256 through 32768 (index 9 → 512).
     * Indices 6 and 7 read an 8-bit or 16-bit value and add 1, so 255 becomes 256. Index 0 and
     * anything outside 1–15 give -1.
     */
    public static int getBlockSize(ByteReader payload, int blockSizeIndex) {
        return switch (blockSizeIndex) {
            case 1 -> 192;
            case 2, 3, 4, 5 -> 576 << (blockSizeIndex - 2);
            case 6 -> payload.readUnsignedByte() + 1;
            case 7 -> payload.readUnsignedShort() + 1;
            case 8, 9, 10, 11, 12, 13, 14, 15 -> 256 << (blockSizeIndex - 8);
            default -> -1;
        };
    }

    public static void logDebug(String msg) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("", msg);
        }
    }

    public static void logDebug(String msg, Throwable cause) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("", msg, cause);
        }
    }

    /**
     * Decodes a UTF-8-style variable-length number. With absolute positions that number is the
     * result; otherwise it is a block number scaled by maxBlockSize, so 3 with 4096 gives 12288. A
     * NumberFormatException returns false and leaves extractedSampleCount unchanged.
     */
    public static boolean readPts(ByteReader source, StreamInfo format,
                                  boolean absoluteGranulePosition, LongHolder extractedSampleCount) {
        long pts;
        try {
            long codePts = source.readUtf8Long();
            pts = absoluteGranulePosition ? codePts : codePts * format.maxBlockSize;
        } catch (NumberFormatException ignored) {
            return false;
        }
        extractedSampleCount.value = pts;
        return true;
    }

    public static void logError(String msg) {
        if (isLoggable(Log.ERROR)) {
            Log.e("", msg);
        }
    }

    public static void logError(String msg, Throwable cause) {
        if (isLoggable(Log.ERROR)) {
            Log.e("", msg, cause);
        }
    }

    public static void logInfo(String msg) {
        // 4 is Log.INFO.
        if (isLoggable(4)) {
            Log.i("", msg);
        }
    }

    public static void logWarning(String msg) {
        if (isLoggable(Log.WARN)) {
            Log.w("", msg);
        }
    }

    public static void logWarning(String msg, Throwable cause) {
        if (isLoggable(Log.WARN)) {
            Log.w("", msg, cause);
        }
    }

    /**
     * Append the caller's line number to the log message and log at WARN level.
     */
    public static void logWarningWithCaller(String msg, Throwable cause) {
        if (isLoggable(Log.WARN)) {
            if (cause != null) {
                // appendCallerLine is called straight from this method, so index 3 of its stack
                // trace is this method's caller.
                logWarning(appendCallerLine(msg), cause);
            } else {
                logWarning(appendCallerLine(msg));
            }
        }
    }

    /**
     * Index 3 is correct only when exactly one wrapper sits between the caller and this method, as
     * in logWarningWithCaller. Called directly, it reports the caller's caller. A stack with fewer
     * than four frames leaves msg unchanged.
     */
    public static String appendCallerLine(String msg) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // 0 - Thread, 1 - this, 2 - caller wrapper, 3 - caller
        if (stack.length >= 4) {
            int lineNumber = stack[3].getLineNumber();
            msg = HashCombiner.concat(new StringBuilder(msg.length() + 13), msg, " @", lineNumber);
        }
        return msg;
    }

    /**
     * Warnings and errors are always logged; lower levels follow {@link Log#isLoggable(String, int)}.
     */
    public static boolean isLoggable(int level) {
        return level >= Log.WARN || Log.isLoggable("", level);
    }
}
