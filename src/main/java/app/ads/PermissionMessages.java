/*
 * Builds a multi-line message with one line per permission label, each in the form label,
 * localized colon, formatted label.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mb.router.R;

import java.util.List;

public class PermissionMessages {


    public static String buildPermissionText(Context context, List<String> permissions) {
        StringBuilder message = new StringBuilder();
        List<String> labels = PermissionLabels.toPermissionLabels(context, permissions);
        for (String label : labels) {
            message.append(label).append(context.getString(R.string.common_permission_colon))
                    .append(formatPermissionLine(context, label)).append("\n");
        }
        // trim drops the final newline; an empty list gives an empty message.
        return message.toString().trim();
    }

    @NonNull
    public static String formatPermissionLine(Context context, String label) {
        // Returns the label itself as text, so each line shows the label on both sides of the
        // colon.
        return "" + label + "";
    }

}
