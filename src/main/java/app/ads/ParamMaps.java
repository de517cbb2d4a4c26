/*
 * Static builders that turn event fields into a new HashMap<String, String> of arguments, taking
 * every key from KeyTable.decode. Each method creates its own map, puts each value as a string and
 * returns it, so the caller owns the result. Numbers, booleans and most names go through
 * String.valueOf, which turns a null String into the text "null". Location, state, extra and a few
 * other values are put unconverted, so they can be null values in the map. Several builders skip
 * an id of 0, a null or non-positive percent, or an empty prefix and suffix, leaving those puts
 * out.
 */
package app.ads;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 参数构建工具类
 */
public class ParamMaps {

    // ====================== 通用基础参数 ======================

    /**
     * 构建通用基础参数（ID + 名称 + 数量 + 项目 + 位置）
     */
    public static HashMap<String, String> buildBaseParams(int id, String name, int count, int item, String location) {
        // An id of 0 counts as absent and is not put. For example, id 5 is stored as "5". location
        // is stored unconverted, so a null stays null.
        HashMap<String, String> args = new HashMap<>();
        if (id != 0) {
            args.put(KeyTable.decode(""), String.valueOf(id));
        }
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(count));
        args.put(KeyTable.decode(""), String.valueOf(item));
        args.put(KeyTable.decode(""), location);
        return args;
    }

    /**
     * 构建单参数：名称
     */
    public static HashMap<String, String> buildSingleParam(String name) {
        // String.valueOf turns a null name into the text "null" instead of a null map value.
        HashMap<String, String> args = new HashMap<>();
        args.put(KeyTable.decode(""), String.valueOf(name));
        return args;
    }

    /**
     * 构建单参数：文本
     */
    public static HashMap<String, String> buildTextParam(String text) {
        // Same single-put shape as buildSingleParam; a null text is stored as "null".
        HashMap<String, String> args = new HashMap<>();
        args.put(KeyTable.decode(""), String.valueOf(text));
        return args;
    }

    /**
     * 构建单参数：名称标签
     */
    public static HashMap<String, String> buildNameParam(String name) {
        // Single put; a null name becomes "null" through String.valueOf.
        HashMap<String, String> args = new HashMap<>();
        args.put(KeyTable.decode(""), String.valueOf(name));
        return args;
    }

    /**
     * 构建标签参数
     */
    public static HashMap<String, String> buildLabelParam(String label) {
        // Single put; the label is converted, so the map never holds a null value.
        HashMap<String, String> args = new HashMap<>();
        args.put(KeyTable.decode(""), String.valueOf(label));
        return args;
    }

    /**
     * 构建通用字符串参数
     */
    public static HashMap<String, String> buildStringParam(String value) {
        // Single put of the converted value; null becomes "null".
        HashMap<String, String> args = new HashMap<>();
        args.put(KeyTable.decode(""), String.valueOf(value));
        return args;
    }

    // ====================== 通用带索引 ======================

    /**
     * 构建带索引的参数（extra 未使用）
     */
    public static HashMap<String, String> buildParamsWithIndex(
            int id, String name, int count, int item, String location, int index, String extra) {
        // Does the same puts as buildBaseParams, plus the index as a decimal string; for example,
        // index 3 gives "3".
        HashMap<String, String> args = new HashMap<>();
        if (id != 0) {
            args.put(KeyTable.decode(""), String.valueOf(id));
        }
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(count));
        args.put(KeyTable.decode(""), String.valueOf(item));
        args.put(KeyTable.decode(""), location);
        args.put(KeyTable.decode(""), String.valueOf(index));
        return args;
    }

    /**
     * 构建带附加字符串的参数（ID + 名称 + 数量 + 项目 + 位置 + 附加值）
     */
    public static HashMap<String, String> buildParamsWithExtra(
            int id, String name, int count, int item, String location, String extra) {
        // Does the puts of buildBaseParams plus extra, which is stored unconverted and so may be a
        // null value.
        HashMap<String, String> args = new HashMap<>();
        if (id != 0) {
            args.put(KeyTable.decode(""), String.valueOf(id));
        }
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(count));
        args.put(KeyTable.decode(""), String.valueOf(item));
        args.put(KeyTable.decode(""), location);
        args.put(KeyTable.decode(""), extra);
        return args;
    }

    /**
     * 构建跟踪参数（时间 + 进度 + ID + 名称 + 来源）
     */
    public static HashMap<String, String> buildTrackingParams(String time, int progress, int id, String name, int source) {
        // The id is always put here, even when it is 0, and name is stored as-is. time goes
        // through String.valueOf, so a null time becomes "null".
        HashMap<String, String> args = new HashMap<>();
        args.put(KeyTable.decode(""), String.valueOf(time));
        args.put(KeyTable.decode(""), String.valueOf(progress));
        args.put(KeyTable.decode(""), String.valueOf(id));
        args.put(KeyTable.decode(""), name);
        args.put(KeyTable.decode(""), String.valueOf(source));
        return args;
    }

    /**
     * 构建跟踪参数（带浮点比例）
     */
    public static HashMap<String, String> buildTrackingParamsWithFloat(
            String time, int progress, int id, String name, int source, Float percent) {
        // percent is put only when it is non-null, using Float's string form; for example, 0.5f
        // gives "0.5". The other puts match buildTrackingParams.
        HashMap<String, String> args = new HashMap<>();
        if (percent != null) {
            args.put(KeyTable.decode(""), String.valueOf(percent));
        }
        args.put(KeyTable.decode(""), String.valueOf(time));
        args.put(KeyTable.decode(""), String.valueOf(progress));
        args.put(KeyTable.decode(""), String.valueOf(id));
        args.put(KeyTable.decode(""), name);
        args.put(KeyTable.decode(""), String.valueOf(source));
        return args;
    }

    /**
     * 构建双字符串参数（实验名 + 组名）
     */
    public static HashMap<String, String> buildTwoStringParams(String expName, String groupName) {
        // expName is converted with String.valueOf but groupName is stored unconverted, so only
        // groupName can be a null value.
        HashMap<String, String> args = new HashMap<>();
        args.put(KeyTable.decode(""), String.valueOf(expName));
        args.put(KeyTable.decode(""), groupName);
        return args;
    }

    /**
     * 构建参数（布尔 + 名称 + 数量 + 项目 + 位置）
     */
    public static HashMap<String, String> buildBoolBaseParams(
            boolean isValid, String name, int count, int item, String location) {
        // The flag becomes "true" or "false". Unlike the id-based builders, nothing here is
        // optional.
        HashMap<String, String> args = new HashMap<>();
        args.put(KeyTable.decode(""), String.valueOf(isValid));
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(count));
        args.put(KeyTable.decode(""), String.valueOf(item));
        args.put(KeyTable.decode(""), location);
        return args;
    }

    /**
     * 构建字符串 + 整数参数（名称 + 数量 + 类型）
     */
    public static HashMap<String, String> buildStringIntParams(String name, int count, int type) {
        // All three values are converted, so this map never holds a null value.
        HashMap<String, String> args = new HashMap<>();
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(count));
        args.put(KeyTable.decode(""), String.valueOf(type));
        return args;
    }

    /**
     * 构建参数（名称 + 数量 + 项目 + 状态）
     */
    public static HashMap<String, String> buildStringIntStringParams(String name, int count, int item, String state) {
        // state is the only value stored unconverted.
        HashMap<String, String> args = new HashMap<>();
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(count));
        args.put(KeyTable.decode(""), String.valueOf(item));
        args.put(KeyTable.decode(""), state);
        return args;
    }

    /**
     * 构建参数（名称 + 数量 + 时间 + 位置 + 状态）
     */
    public static HashMap<String, String> buildStringIntStringIntParams(
            String name, int count, int time, String location, int state) {
        // time and state are ints and become decimal strings; for example, time 120 gives "120".
        // location is stored as-is.
        HashMap<String, String> args = new HashMap<>();
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(count));
        args.put(KeyTable.decode(""), String.valueOf(time));
        args.put(KeyTable.decode(""), location);
        args.put(KeyTable.decode(""), String.valueOf(state));
        return args;
    }

    /**
     * 构建参数（名称 + 数量 + 时间 + 位置 + 状态，带浮点比例）
     */
    public static HashMap<String, String> buildStringIntStringIntParamsWithFloat(
            String name, int count, int time, String location, int state, Float percent) {
        // Puts percent only when it is non-null; otherwise the puts are the same as
        // buildStringIntStringIntParams.
        HashMap<String, String> args = new HashMap<>();
        if (percent != null) {
            args.put(KeyTable.decode(""), String.valueOf(percent));
        }
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(count));
        args.put(KeyTable.decode(""), String.valueOf(time));
        args.put(KeyTable.decode(""), location);
        args.put(KeyTable.decode(""), String.valueOf(state));
        return args;
    }

    /**
     * 构建浮点参数（百分比）
     */
    public static HashMap<String, String> buildParamsWithFloat(int id, String name, int count, int item, String location, Float percent) {
        // Combines both optional rules: id is skipped when it is 0, and percent when it is null.
        HashMap<String, String> args = new HashMap<>();
        if (id != 0) {
            args.put(KeyTable.decode(""), String.valueOf(id));
        }
        if (percent != null) {
            args.put(KeyTable.decode(""), String.valueOf(percent));
        }
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(count));
        args.put(KeyTable.decode(""), String.valueOf(item));
        args.put(KeyTable.decode(""), location);
        return args;
    }

    /**
     * 构建参数（名称 + 项目 + 位置）
     */
    public static HashMap<String, String> buildStringIntStringMap(String name, int item, String location) {
        // Three puts with no optional fields; item becomes its decimal string.
        HashMap<String, String> args = new HashMap<>();
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(item));
        args.put(KeyTable.decode(""), location);
        return args;
    }

    /**
     * 构建参数（ID + 名称 + 数量 + 项目 + 位置 + 布尔）
     */
    public static HashMap<String, String> buildParamsWithFlag(int id, String name, int count, int item, String location, boolean isValid) {
        // The base fields plus the flag as "true" or "false"; an id of 0 is again left out.
        HashMap<String, String> args = new HashMap<>();
        if (id != 0) {
            args.put(KeyTable.decode(""), String.valueOf(id));
        }
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(count));
        args.put(KeyTable.decode(""), String.valueOf(item));
        args.put(KeyTable.decode(""), location);
        args.put(KeyTable.decode(""), String.valueOf(isValid));
        return args;
    }

    /**
     * 构建带浮点+布尔值参数（ID + 百分比 + 状态）
     */
    public static HashMap<String, String> buildParamsWithFloatFlag(int id, String name, int count, int item, String location, Float percent, boolean isValid) {
        // The puts of buildParamsWithFlag, plus percent when it is non-null.
        HashMap<String, String> args = new HashMap<>();
        if (id != 0) {
            args.put(KeyTable.decode(""), String.valueOf(id));
        }
        if (percent != null) {
            args.put(KeyTable.decode(""), String.valueOf(percent));
        }
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(count));
        args.put(KeyTable.decode(""), String.valueOf(item));
        args.put(KeyTable.decode(""), location);
        args.put(KeyTable.decode(""), String.valueOf(isValid));
        return args;
    }

    /**
     * 构建浮点数 + 布尔值参数
     */
    public static HashMap<String, String> buildParamsWithFloatFlagAndId(int id, String name, int count, int item, String location, Float percent, boolean isValid) {
        // Does exactly the same puts, in the same order, as buildParamsWithFloatFlag.
        HashMap<String, String> args = new HashMap<>();
        if (id != 0) {
            args.put(KeyTable.decode(""), String.valueOf(id));
        }
        if (percent != null) {
            args.put(KeyTable.decode(""), String.valueOf(percent));
        }
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(count));
        args.put(KeyTable.decode(""), String.valueOf(item));
        args.put(KeyTable.decode(""), location);
        args.put(KeyTable.decode(""), String.valueOf(isValid));
        return args;
    }

    /**
     * 构建比例参数（带前缀/后缀，文本比例除以100）
     */
    public static HashMap<String, String> buildParamsWithRatio(
            int id, String name, int count, int item, String location,
            Float percent, boolean isValid, String prefix, String ratioStr, String suffix) {
        HashMap<String, String> args = new HashMap<>();
        if (id != 0) {
            args.put(KeyTable.decode(""), String.valueOf(id));
        }
        // A non-empty ratioStr takes precedence over percent. percent is used only when ratioStr
        // is null or empty and percent is above 0.
        if (!TextUtils.isEmpty(ratioStr)) {
            float ratio = 0.0f;
            // A parse failure prints the stack trace and leaves ratio at 0. The check below then
            // puts nothing, and percent is not tried as a fallback.
            try {
                ratio = Float.parseFloat(ratioStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The parsed value is divided by 100; for example, "25" is stored as "0.25". An input
            // of "0" or "-5" adds nothing.
            if (ratio > 0.0f) {
                args.put(KeyTable.decode(""), String.valueOf(ratio / 100.0f));
            }
        } else if (percent != null && percent > 0.0f) {
            args.put(KeyTable.decode(""), String.valueOf(percent));
        }
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(count));
        args.put(KeyTable.decode(""), String.valueOf(item));
        args.put(KeyTable.decode(""), location);
        args.put(KeyTable.decode(""), String.valueOf(isValid));
        // prefix and suffix are put only when non-empty; TextUtils.isEmpty treats null and
        // zero-length text alike.
        if (!TextUtils.isEmpty(prefix)) {
            args.put(KeyTable.decode(""), prefix);
        }
        if (!TextUtils.isEmpty(suffix)) {
            args.put(KeyTable.decode(""), suffix);
        }
        return args;
    }

    /**
     * 构建比例参数（不除以100，保留原始值）
     */
    public static HashMap<String, String> buildParamsWithRawRatio(
            int id, String name, int count, int item, String location,
            Float percent, boolean isValid, String prefix, String ratioStr, String suffix) {
        HashMap<String, String> args = new HashMap<>();
        if (id != 0) {
            args.put(KeyTable.decode(""), String.valueOf(id));
        }
        // Same flow as buildParamsWithRatio, including the parse-failure and positive-value rules,
        // but without dividing by 100.
        if (!TextUtils.isEmpty(ratioStr)) {
            float ratio = 0.0f;
            try {
                ratio = Float.parseFloat(ratioStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (ratio > 0.0f) {
                // The parsed value is stored as Float's string form; for example, "25" becomes
                // "25.0".
                args.put(KeyTable.decode(""), String.valueOf(ratio));
            }
        } else if (percent != null && percent > 0.0f) {
            args.put(KeyTable.decode(""), String.valueOf(percent));
        }
        args.put(KeyTable.decode(""), String.valueOf(name));
        args.put(KeyTable.decode(""), String.valueOf(count));
        args.put(KeyTable.decode(""), String.valueOf(item));
        args.put(KeyTable.decode(""), location);
        args.put(KeyTable.decode(""), String.valueOf(isValid));
        if (!TextUtils.isEmpty(prefix)) {
            args.put(KeyTable.decode(""), prefix);
        }
        if (!TextUtils.isEmpty(suffix)) {
            args.put(KeyTable.decode(""), suffix);
        }
        return args;
    }
}
