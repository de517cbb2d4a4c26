/*
 * Pins home-screen shortcuts and checks whether a launcher already shows one. For a resource entry
 * it resolves the target package's launch intent and tags it with group extras. It then loads the
 * entry's icon through Glide as a bitmap. Only once the bitmap is ready does it ask
 * ShortcutManager to pin it, passing a broadcast PendingIntent that fires when the user confirms.
 * addShortcutFromList handles one list index per call and stores that index and the JSON list in
 * the broadcast, for the receiver registered once on the application context. The existence checks
 * query launcher favorites providers by title, finding the provider authority by scanning
 * installed packages.
 */
package app.ads

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ThemeDetaisBean.Resources
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.repository.shortcut.ShortCutReceiver

import java.util.regex.Pattern

class ShortcutHelper(val mContext: Context) {
    companion object {
        const val installShortcutAction = "com.android.launcher.action.INSTALL_SHORTCU"

        const val pinnedBroadcastAction = "com.mp.whaleWidget.PINNED_BROADCAST"

        /**
         * Shared by every instance and both pinned-shortcut methods, so ShortCutReceiver is
         * registered at most once per process for pinnedBroadcastAction; once set it stays true
         * for the life of the process.
         */
        private var listReceiverRegistered = false
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createPinnedShortcut(
        context: Context,
        bitmap: Bitmap,
        name: String,
        shortcutIntent: Intent, id: String
    ) {
        val shortcutManager =
            context.getSystemService(ShortcutManager::class.java)!!

        // When the launcher cannot pin shortcuts the method returns without doing anything or
        // telling the caller.
        if (shortcutManager.isRequestPinShortcutSupported) {


            // Create the icon
            val icon = Icon.createWithBitmap(bitmap)

            // Create the shortcut info
            val shortcutInfo = ShortcutInfo.Builder(context, id)
                .setIcon(icon)
                .setShortLabel(name)
                .setIntent(shortcutIntent)
                .build()

            // 创建一个意图过滤器
            val intentFilter = IntentFilter()
            intentFilter.addAction(pinnedBroadcastAction)
            // The flag is set only after registerReceiver returns, so a registration that throws
            // leaves it false and the next call tries again.
            if (!listReceiverRegistered) {
                context.applicationContext.registerReceiver(ShortCutReceiver(), intentFilter)
                listReceiverRegistered = true
            }

            val pinnedShortcutCallbackIntent = Intent(pinnedBroadcastAction)

            // The pinned shortcut is keyed by name, so two calls with the same name address the
            // same shortcut id.
            val shortcut = ShortcutInfoCompat.Builder(context, name)
                .setIcon(IconCompat.createWithBitmap(bitmap))
                .setShortLabel(name)
                .setIntent(shortcutIntent)
                .build()

            // On S and later FLAG_IMMUTABLE alone returns any PendingIntent already cached for
            // this action and request code 0 unchanged. This callback carries no extras, so that
            // makes no difference here.
            ShortcutManagerCompat.requestPinShortcut(
                context, shortcut, PendingIntent.getBroadcast(
                    context,
                    0,
                    pinnedShortcutCallbackIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                ).intentSender
            )
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createPinnedShortcutWithResources(
        context: Context,
        bitmap: Bitmap,
        name: String,
        shortcutIntent: Intent,
        id: String,
        resList: List<Resources>, index: Int
    ) {
        // The !! throws if the system returns no ShortcutManager; keeping the RequiresApi O guard
        // is up to the caller.
        val shortcutManager = context.getSystemService(ShortcutManager::class.java)!!

        if (shortcutManager.isRequestPinShortcutSupported) {

            // Create the icon
            val icon = Icon.createWithBitmap(bitmap)

            // Create the shortcut info
            val shortcutInfo = ShortcutInfo.Builder(context, id)
                .setIcon(icon)
                .setShortLabel(name)
                .setIntent(shortcutIntent)
                .build()

            // 创建一个意图过滤器
            val intentFilter = IntentFilter()
                .apply { addAction(pinnedBroadcastAction) }
            // One receiver, on the application, carries every list on: one per call would answer
            // each confirmation as many times as shortcuts were asked for.
            if (!listReceiverRegistered) {
                // Set before registering, unlike createPinnedShortcut, so a registration that
                // throws is not tried again.
                listReceiverRegistered = true
                // From Tiramisu the receiver is registered as not exported, so other apps cannot
                // send to it. The PendingIntent is sent as this app, and setPackage below keeps
                // the broadcast inside the package.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.applicationContext.registerReceiver(ShortCutReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    context.applicationContext.registerReceiver(ShortCutReceiver(), intentFilter)
                }
            }

            // 创建PendingIntent，这将在快捷方式添加时被触发
            val pinnedShortcutCallbackIntent = Intent(pinnedBroadcastAction)
                .apply {
                    setPackage(context.packageName)
                    // The receiver gets the index just requested and the whole list as a JSON
                    // string produced by JsonUtils2, so it needs no other state to know where the
                    // walk stands.
                    putExtra("index", index)
                    putExtra("resList", JsonUtils2.toJson(resList))
                }

            shortcutManager.requestPinShortcut(
                shortcutInfo, PendingIntent.getBroadcast(
                    context,
                    0,
                    pinnedShortcutCallbackIntent,
                    // Replaces the extras of the PendingIntent with the same action and request
                    // code with the new index and list, so each confirmation carries its own index.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                ).intentSender
            )
        }
    }

    /**
     * Pins a shortcut that opens targetClass with ACTION_VIEW and the app launcher icon, with a
     * broadcast to backClass as the confirmation callback. Both classes share the type parameter
     * T, so a caller must pass classes of one type.
     */
    fun <T> createDesktopShortcut(
        context: Context,
        targetClass: Class<T>,
        backClass: Class<T>,
        title: String,
        shortCutId: String,
        tagId: String
    ) {
        // Below O nothing happens at all, not even the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager =
                context.getSystemService(
                    ShortcutManager::class.java
                )!!
            var isHave = false
            if (shortcutManager.isRequestPinShortcutSupported) {
                for (info in shortcutManager.pinnedShortcuts) {
                    if (tagId == info.id) {
                        isHave = true
                    }
                }
                val intent = Intent(context, targetClass)
                intent.action = Intent.ACTION_VIEW

                val info: ShortcutInfo =
                    ShortcutInfo.Builder(
                        context, shortCutId
                    )
                        .setIcon(
                            Icon.createWithResource(
                                context,
                                R.mipmap.icon_launcher
                            )
                        )
                        .setShortLabel(title)
                        .setIntent(intent)
                        .build()
                // Explicit to backClass, so the confirmation is delivered to that class by
                // component name rather than by action.
                val pinnedShortcutCallbackIntent = Intent(
                    context,
                    backClass
                )
                var callBackIntent: PendingIntent? = null
                callBackIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    pinnedShortcutCallbackIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
                shortcutManager.requestPinShortcut(
                    info,
                    callBackIntent!!.intentSender
                )
            } else {
                // Shown only on O and later devices whose launcher refuses pinning.
                Toast.makeText(
                    context,
                    "设备不支持在桌面创建快捷图标！",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * 判断 桌面是否已经存在快捷方式
     */
    fun hasLauncherShortcut(context: Context): Boolean {
        // Queries the favorites table of the launcher settings provider for a row titled with this
        // app's name. When that query returns no cursor, it retries with the launcher2 authority.
        // A cursor with zero rows counts as absent.
        val cr = context.contentResolver
        var CONTENT_URI =
            Uri.parse(
                ("content://"
                        + "com.android.launcher.settings"
                        + "/favorites?notify=true")
            )
        var c = cr.query(
            CONTENT_URI, arrayOf(
                "title",
                "iconResource"
            ), "title=?",
            arrayOf(getAppString(R.string.app_name)), null
        )
        if (c == null) {
            CONTENT_URI = Uri.parse(
                ("content://" + "com.android.launcher2.settings"
                        + "/favorites?notify=true")
            )
            c = cr.query(
                CONTENT_URI, arrayOf(
                    "title",
                    "iconResource"
                ), "title=?",
                arrayOf(getAppString(R.string.app_name)), null
            )
        }
        // The result is computed before also closes the cursor, so count is read while the cursor
        // is still open.
        return (c != null && c.count > 0).also { c?.close() }
    }

    /**
     * 判断桌面是否已经存在快捷方式的方法二
     */
    fun hasShortcutNamed(activity: Context, shortcutName: String): Boolean {
        // Any exception thrown while finding or querying a provider lands in the catch, so the
        // method then reports false through hasFound.
        var hasFound = false
        try {
            val AUTHORITY: String? = findLauncherAuthority(activity, "com.android.launcher.permission.READ_SETTINGS")
            val CONTENT_URI: Uri = Uri.parse(
               "content://${AUTHORITY}/favorites?notify=true",
            )
            val cursor: Cursor? = activity.getContentResolver()
                .query(CONTENT_URI, arrayOf("title"), "title=?", arrayOf(shortcutName), null)
            if (cursor != null && cursor.moveToFirst()) {
                cursor.close()
                return true.also { hasFound = it }
            }
            cursor?.close()
            // A miss on the first provider falls through to a second lookup keyed by another
            // launcher's read permission, and that result is returned as is.
            return hasMeizuShortcut(activity, shortcutName)
        } catch (e: Exception) {
        }
        return hasFound
    }

    /**
     * Runs the same title query as hasShortcutNamed against the provider found for a second read
     * permission; it has no catch, so exceptions reach the caller.
     */
    fun hasMeizuShortcut(activity: Context, shortcutName: String): Boolean {
        val AUTHORITY: String? = findLauncherAuthority(activity, "com.meizu.flyme.launcher.permission.READ_SETTINGS")
        val CONTENT_URI: Uri = Uri.parse(
            "content://${AUTHORITY}/favorites?notify=true",
        )
        val cursor: Cursor? = activity.getContentResolver()
            .query(CONTENT_URI, arrayOf("title"), "title=?", arrayOf(shortcutName), null)
        if (cursor != null && cursor.moveToFirst()) {
            cursor.close()
            return true
        }
        cursor?.close()
        return false
    }

    /**
     * Scans every installed package's content providers and returns the first suitable authority.
     * A provider qualifies when its class name contains LauncherProvider and its authority matches
     * .*launcher.*settings$, or when its read or write permission equals permission. Example: a
     * LauncherProvider class with authority com.android.launcher3.settings matches the pattern and
     * is returned whatever its permissions. Package order decides which wins when several match; a
     * null permission or no match gives null.
     */
    fun findLauncherAuthority(context: Context, permission: String?): String? {
        if (permission == null) return null
        val packageInfos: List<PackageInfo> =
            context.packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS)
        for (packageInfo in packageInfos) {
            val providers: Array<ProviderInfo>? = packageInfo.providers
            if (providers != null) {
                for (provider in providers) {
                    val packageName: String = provider.name
                    if (packageName.contains("LauncherProvider")) {
                        val pattern: Pattern = Pattern.compile(".*launcher.*settings$")
                        if (pattern.matcher(provider.authority).find()) return provider.authority
                    }
                    if (permission == provider.readPermission) return provider.authority
                    if (permission == provider.writePermission) return provider.authority
                }
            }
        }
        return null
    }

    /**
     * Shows a toast and stops when a launcher already has a shortcut of that name; otherwise it
     * builds the launch intent and pins once the icon bitmap arrives.
     */
    fun addGroupShortcut(bean: Resources) {
        //如果已经创建过快捷图标，则不去创建，避免重复创建
        if (hasShortcutNamed(mContext, bean.iconAppName)) {
            Toast.makeText(
                mContext,
                bean.iconAppName + "\"已存在桌面快捷方式",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val shortcut: Intent? = mContext.getPackageManager()
                .getLaunchIntentForPackage(bean.pakeAppName ?: "")
            if (shortcut != null) {
                shortcut.putExtra("type", 110)
                // Assigning flags replaces those set by getLaunchIntentForPackage, leaving only
                // NEW_DOCUMENT and MULTIPLE_TASK, so each launch from the shortcut opens its own
                // task.
                shortcut.flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                shortcut.flags = shortcut.flags or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                shortcut.putExtra("groupidstr", bean.id.toString())
                shortcut.putExtra("groupnamestr", bean.iconAppName)
                shortcut.putExtra("category", "grouphomepage")
                shortcut.putExtra("isfromshortcut", true)

                // The shortcut is requested only inside onResourceReady; if the icon fails to
                // load, nothing is pinned and nothing is reported.
                Glide.with(mContext)
                    .asBitmap()
                    .load(bean.iconUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            createPinnedShortcut(
                                mContext,
                                resource,
                                bean.iconAppName,
                                shortcut,
                                bean.id.toString()
                            )
                        }

                        override fun onLoadCleared(drawable: Drawable?) {

                        }

                    })
            }
        }
    }

    /**
     * Copies the loaded bitmap into the given intent as EXTRA_SHORTCUT_ICON, changing that intent
     * in place, so the caller must wait for the load before sending the intent.
     */
    class ShortcutIconTarget(private val intent: Intent) : CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    fun addShortcutFromList(resList: List<Resources>, index: Int) {
        // Ends the walk: with three entries, index 3 shows the completion toast and returns. A
        // negative index is not caught here and makes resList[index] throw.
        if (index >= resList.size) {
            ToastUtils.showShort("桌面快捷方式添加完成")
            return
        }

        val bean = resList[index]

        val shortcut: Intent? = mContext.getPackageManager()
            .getLaunchIntentForPackage(bean.pakeAppName ?: "")
        // An entry with no launch intent stops here with no pin request, so this call sends no
        // confirmation to carry the index onward.
        if (shortcut != null) {
            shortcut.putExtra("type", 110)
            shortcut.flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            shortcut.flags = shortcut.flags or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            shortcut.putExtra("groupidstr", bean.id.toString())
            shortcut.putExtra("groupnamestr", bean.iconAppName)
            shortcut.putExtra("category", "grouphomepage")
            shortcut.putExtra("isfromshortcut", true)

            Glide.with(mContext)
                .asBitmap()
                .load(bean.iconUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Pins with the entry's iconAppName and id, passing the list and current
                        // index into the confirmation broadcast.
                        createPinnedShortcutWithResources(
                            mContext,
                            resource,
                            bean.iconAppName,
                            shortcut,
                            bean.id.toString(),
                            resList,
                            index
                        )
                    }

                    override fun onLoadCleared(drawable: Drawable?) {
                        // Only logged, since the target holds no view or bitmap reference and has
                        // nothing to release.
                        com.blankj.utilcode.util.LogUtils.dTag("ShaortCut", " ---> onLoadCleared")
                    }

                })
        }
    }
}
