/*
 * Builds a display label for an ExoPlayer Format. It decides a track type from the MIME type or,
 * failing that, from codecs and format fields, then joins the parts that apply. Type 2 gets role,
 * resolution and bitrate, type 1 gets language, channel layout and bitrate, and anything else gets
 * language alone. Parts are joined with the list string resource, and an empty result falls back
 * to the unknown-track string.
 */
package app.ui;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;

import java.util.Locale;

import util.MimeTypes;
import util.Util2;

public class TrackLabelFormatter implements FormatLabeler {
    public final Resources resources;

    public TrackLabelFormatter(Resources resources) {
        // getClass() rejects a null Resources with NullPointerException at construction.
        resources.getClass();
        this.resources = resources;
    }

    @Override
    public String formatLabel(Format format) {
        String label;
        String channelLabel;
        int width;
        int height;
        String resolutionLabel;
        int trackType = MimeTypes.i(format.sampleMimeType);
        int channelStringId = -1;
        // With no type from sampleMimeType, it is inferred: codecs first, then width/height give 2,
        // then channelCount/sampleRate give 1; -1 means no branch below applies.
        if (trackType == -1) {
            if (MimeTypes.j(format.codecs) != null) {
                trackType = 2;
            } else if (MimeTypes.b(format.codecs) != null) {
                trackType = 1;
            } else if (format.width != -1 || format.height != -1) {
                trackType = 2;
            } else if (format.channelCount != -1 || format.sampleRate != -1) {
                trackType = 1;
            } else {
                trackType = -1;
            }
        }
        if (trackType == 2) {
            Resources res = this.resources;
            String roleLabel = buildRoleLabel(format);
            // Resolution needs both width and height, and if either is -1 it is left out.
            if ((width = format.width) == -1 || (height = format.height) == -1) {
                resolutionLabel = "";
            } else {
                resolutionLabel = res.getString(StringResources.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height));
            }
            label = joinNonEmpty(roleLabel, resolutionLabel, buildBitrateLabel(format));
        } else if (trackType == 1) {
            String languageLabel = buildLanguageLabel(format);
            int channelCount = format.channelCount;
            // Channel count maps to a string: 1 is mono, 2 is stereo, 6 or 7 is the 5.1 string, 8
            // is the 7.1 string, and any other count from 3 upward is generic surround. A count of
            // -1 or below 1 gives no channel part.
            if (channelCount != -1 && channelCount >= 1) {
                if (channelCount == 1) {
                    channelStringId = StringResources.exo_track_mono;
                } else if (channelCount == 2) {
                    channelStringId = StringResources.exo_track_stereo;
                } else if (channelCount == 6 || channelCount == 7) {
                    channelStringId = StringResources.exo_track_surround_5_point_1;
                } else if (channelCount != 8) {
                    channelStringId = StringResources.exo_track_surround;
                } else {
                    channelStringId = StringResources.exo_track_surround_7_point_1;
                }
            }
            if (channelStringId == -1) {
                channelLabel = "";
            } else {
                channelLabel = this.resources.getString(channelStringId);
            }
            label = joinNonEmpty(languageLabel, channelLabel, buildBitrateLabel(format));
        } else {
            // Types other than 1 and 2, including -1, use the language label alone.
            label = buildLanguageLabel(format);
        }
        // An empty label, for example a type-2 format with no role, size or bitrate, returns the
        // unknown-track string instead.
        if (label.length() == 0) {
            return this.resources.getString(StringResources.exo_track_unknown);
        }
        return label;
    }

    /**
     * Joins language and role; if both are empty, label is used; an empty label gives an empty string.
     */
    public final String buildLanguageLabel(Format format) {
        String joined = joinNonEmpty(formatLanguage(format.language), buildRoleLabel(format));
        if (TextUtils.isEmpty(joined)) {
            if (!TextUtils.isEmpty(format.label)) {
                return format.label;
            }
            return "";
        }
        return joined;
    }

    private String formatLanguage(String language) {
        if (TextUtils.isEmpty(language)) {
            return "";
        }
        // The und tag gives no language name. Other tags get a Locale display name, from
        // forLanguageTag on API 21 and up and from the Locale constructor otherwise.
        if (!"und".equals(language)) {
            int sdkInt = Util2.SDK_INT;
            return (sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language)).getDisplayName();
        }
        return "";
    }

    public final String buildBitrateLabel(Format format) {
        int bitrate = format.bitrate;
        // -1 means the bitrate is unknown and yields no part.
        if (bitrate == -1) {
            return "";
        }
        // Bitrate in bits per second is shown in millions, so 1500000 becomes 1.5 in the formatted
        // string.
        return this.resources.getString(StringResources.exo_track_bitrate, Float.valueOf(((float) bitrate) / 1000000.0f));
    }

    public final String buildRoleLabel(Format format) {
        String roleLabel = "";
        // Each role flag present adds its string in the order alternate, supplementary,
        // commentary, closed captions; the last is added when any bit of the mask 1088 is set.
        if ((format.roleFlags & 2) != 0) {
            roleLabel = this.resources.getString(StringResources.exo_track_role_alternate);
        }
        if ((format.roleFlags & 4) != 0) {
            roleLabel = joinNonEmpty(roleLabel, this.resources.getString(StringResources.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            roleLabel = joinNonEmpty(roleLabel, this.resources.getString(StringResources.exo_track_role_commentary));
        }
        return (format.roleFlags & 1088) != 0 ? joinNonEmpty(roleLabel, this.resources.getString(StringResources.exo_track_role_closed_captions)) : roleLabel;
    }

    public final String joinNonEmpty(String... parts) {
        String result = "";
        for (String part : parts) {
            // Empty parts are skipped, and a null part throws NullPointerException at length().
            if (part.length() > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = part;
                } else {
                    // Each further part is folded into the list format together with the text
                    // joined so far, so parts a, empty, b give list(a, b).
                    result = this.resources.getString(StringResources.exo_item_list, result, part);
                }
            }
        }
        return result;
    }
}
