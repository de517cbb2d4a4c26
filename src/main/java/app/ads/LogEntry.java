/*
 * Holds the seven string parts of one log record and renders them as a single comma-separated line
 * led by a timestamp.
 */
package app.ads;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogEntry {

    public String tag;
    public String module;
    public String detail;
    public String category;
    public String trace;
    public String level;
    public String message;

    @Override
    public final String toString() {
        // The timestamp is taken when toString runs, not when the entry was built, so two calls
        // can print different times.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        StringBuffer sb = new StringBuffer(formatter.format(Calendar.getInstance().getTime()));
        sb.append("," + module);
        sb.append("," + level);
        sb.append("," + tag);
        sb.append("," + category);

        // Message, detail and trace are cut to their first 20 characters, so a 26-letter alphabet
        // prints as a through t; a null value prints as the text null.
        if (TextUtils.isEmpty(message) || message.length() < 20) {
            sb.append("," + message);
        } else {
            sb.append("," + message.substring(0, 20));
        }
        if (TextUtils.isEmpty(detail) || detail.length() < 20) {
            sb.append("," + detail);
        } else {
            sb.append("," + detail.substring(0, 20));
        }
        if (TextUtils.isEmpty(trace) || trace.length() < 20) {
            sb.append("," + trace);
        } else {
            sb.append("," + trace.substring(0, 20));
        }
        return sb.toString();
    }

    /**
     * Parameter order differs from field order; toString prints module, level, tag, category,
     * message, detail, trace.
     */
    public LogEntry(String module, String level, String tag, String category, String message, String detail, String trace) {
        this.module = module;
        this.level = level;
        this.tag = tag;
        this.category = category;
        this.message = message;
        this.detail = detail;
        this.trace = trace;
    }


}
