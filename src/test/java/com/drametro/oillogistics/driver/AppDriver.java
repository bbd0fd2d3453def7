package com.drametro.oillogistics.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.drametro.oillogistics.jpush.PushMessageReceiver;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;

import cn.jpush.android.api.JPushInterface;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import rxhttp.RxHttpPlugins;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * Runs the app inside Robolectric as Android would: the launcher activity from the manifest, then
 * every activity the app starts (with its extras), results handed back, dialogs and popup windows
 * as part of the screen, and the main looper run until the network replies have been handled.
 */
public class AppDriver {
    /** What the face service answers when the person in front of the camera is the card's holder. */
    public static final String FACE_MATCH = "{\"error_code\":0,\"result\":{\"score\":95,\"verify_status\":0,\"risk_level\":0}}";

    private final Deque<Entry> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** Starts the manifest's launcher activity, with the permissions the manifest asks for granted, as a person who allows them. */
    public AppDriver start() {
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) shadowOf(app).grantPermissions(asked);
            // A device has its shared storage (Environment.isExternalStorageManager() reads it).
            org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
            // WeChat (signed as WeChat is, which its SDK checks) and QQ (taking shared text) are installed.
            PackageInfo wechat = new PackageInfo();
            wechat.packageName = "com.tencent.mm";
            wechat.signatures = new Signature[] {new Signature((String) ReflectionHelpers.getStaticField(
                    Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
            shadowOf(app.getPackageManager()).installPackage(wechat);
            ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.ShareActivity");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(qq);
            IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
            send.addCategory(Intent.CATEGORY_DEFAULT);
            send.addDataType("text/plain");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(qq, send);
            // The Gaode and Baidu map apps are installed, each taking a route by its own scheme (SelectMapDialog).
            for (String[] map : new String[][] {{"com.autonavi.minimap", "amapuri"}, {"com.baidu.BaiduMap", "baidumap"}}) {
                ComponentName route = new ComponentName(map[0], map[0] + ".RouteActivity");
                shadowOf(app.getPackageManager()).addActivityIfNotPresent(route);
                IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
                view.addCategory(Intent.CATEGORY_DEFAULT);
                view.addDataScheme(map[1]);
                shadowOf(app.getPackageManager()).addIntentFilterForActivity(route, view);
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException | ReflectiveOperationException
                | IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no launcher activity in the manifest");
        open(launch, -1);
        settle();
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** The last intent that left the app (a share, a map's route), as the phone handed it on. */
    public Intent leftApp;

    /** The photo picker's request, answered by pick(). */
    private Entry picker;

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            // The person allows; the answer goes back to the activity that asked.
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(app).grantPermissions(names);
            current().onRequestPermissionsResult(requestCode, names, new int[names.length]);
            return;
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("(outside the app: " + intent + ")");
            leftApp = intent;
            return;
        }
        if (component.getClassName().startsWith("com.luck.picture.")) {
            System.out.println("(the photo picker: pick <file>)");
            picker = new Entry(stack.peek().controller, intent, requestCode);
            return;
        }
        Class<? extends Activity> type;
        ActivityInfo info;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
            info = app.getPackageManager().getActivityInfo(component, 0);
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            System.out.println("(not in this build: " + component.getClassName() + ")");
            return;
        }
        for (Entry e : stack) {
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && e.controller.get().getClass() == type
                    && !e.controller.get().isFinishing()) {
                // The running one comes forward, those above it end.
                Entry top = stack.peek();
                top.controller.pause();
                while (stack.peek() != e) stack.pop().controller.stop().destroy();
                e.controller.newIntent(intent);
                (e == top ? e.controller : e.controller.restart()).resume();
                return;
            }
        }
        if (!stack.isEmpty()) stack.peek().controller.pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(new Entry(controller, intent, requestCode));
        controller.setup();
    }

    /** Runs the main looper and waits for the app's network calls, then follows started and finished activities. */
    public void settle() {
        boolean waited = false;
        for (int round = 0; round < 50; round++) {
            idleUntilQuiet();
            boolean changed = dropFinishedBelowTop();
            Activity top = current();
            if (top != null && top.isFinishing()) {
                // What it started comes up first; it then leaves without the one below resuming.
                ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
                if (next != null) {
                    shadowOf(app).getNextStartedActivity();
                    open(next.intent, next.requestCode);
                    continue;
                }
                finishTop();
                changed = true;
            }
            Activity from = current();
            Intent started;
            int requestCode = -1;
            if (from != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
                started = forResult == null ? null : forResult.intent;
                if (forResult != null) requestCode = forResult.requestCode;
                shadowOf(app).getNextStartedActivity();
            } else {
                started = shadowOf(app).getNextStartedActivity();
                if (top != null) shadowOf(top).getNextStartedActivityForResult(); // the same start, in the second queue
            }
            if (started != null) {
                open(started, requestCode);
                changed = true;
            }
            if (!changed) {
                if (waited) return;
                // A person waits a moment: what the app posted for later (a refresh's reset, a delayed reload, a smooth scroll) runs.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                waited = true;
            }
        }
    }

    /** Ends every activity still open, as when the process goes away. */
    public void closeAll() {
        while (!stack.isEmpty()) {
            Entry e = stack.pop();
            try {
                e.controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already paused or destroyed
            }
        }
    }

    /** An activity that finished while another was started over it leaves without a result. */
    private boolean dropFinishedBelowTop() {
        boolean dropped = false;
        List<Entry> entries = new ArrayList<>(stack);
        for (int i = 1; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (e.controller.get().isFinishing()) {
                stack.remove(e);
                e.controller.destroy();
                dropped = true;
            }
        }
        return dropped;
    }

    private void finishTop() {
        Entry done = stack.pop();
        Activity finished = done.controller.get();
        int resultCode = shadowOf(finished).getResultCode();
        Intent data = shadowOf(finished).getResultIntent();
        done.controller.pause().stop().destroy();
        if (!stack.isEmpty()) {
            Activity below = stack.peek().controller.get();
            if (done.requestCode >= 0) {
                shadowOf(below).receiveResult(done.intent, resultCode, data);
            }
            stack.peek().controller.restart().resume();
        }
    }

    private void idleUntilQuiet() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            if (busyCalls() == 0) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(quiet == 0 ? 20 : 5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        lastTap = System.currentTimeMillis(); // a person taps again only once the screen has settled
    }

    private static int busyCalls() {
        int n = 0;
        try {
            n += busy(OkGo.getInstance().getOkHttpClient());
        } catch (RuntimeException e) {
            // no client yet
        }
        n += busy(RxHttpPlugins.getOkHttpClient());
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("oss-android") && t.getState() != Thread.State.WAITING) n++; // an OSS upload under way
        }
        // Glide's image loads under way: its engine's jobs, from the load's start until its result is posted to the main thread.
        n += ((Map<?, ?>) ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(
                Glide.get(RuntimeEnvironment.getApplication()), "engine"), "jobs"), "jobs")).size();
        return n;
    }

    private static int busy(OkHttpClient client) {
        return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
    }

    private int toastsSeen;

    /** The toasts shown since the last call, a line each. */
    public String toasts() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        StringBuilder out = new StringBuilder();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            out.append("~ toast: ").append((String) ReflectionHelpers.getField(shadowOf(shown.get(toastsSeen)), "text")).append('\n');
        }
        return out.toString();
    }

    // ---- what is on the screen --------------------------------------------------------------

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity top = current();
        if (top != null) roots.add(top.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && ownedBy(d, top)) roots.add(d.getWindow().getDecorView());
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) roots.add(popup.getContentView());
        return roots;
    }

    /** Draws the screen as the phone draws a frame: what animates as it is drawn (a crossfade) goes on from there. */
    private void draw() {
        for (View root : roots()) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** The current screen as a view tree: class, id name, text, checked and disabled where they apply. */
    public String dump() {
        StringBuilder out = new StringBuilder();
        Activity top = current();
        out.append("== ").append(top == null ? "(no activity)" : top.getClass().getName()).append('\n');
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) out.append("-- ").append(i == roots.size() - 1 && isPopup(roots.get(i)) ? "popup" : "dialog").append('\n');
            dump(roots.get(i), 1, out);
        }
        return out.toString();
    }

    /** A dialog belongs to the screen whose activity it was made on; those of screens below it are hidden. */
    private static boolean ownedBy(Dialog d, Activity top) {
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return !(c instanceof Activity) || c == top;
    }

    private boolean isPopup(View root) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.getContentView() == root;
    }

    private void dump(View v, int depth, StringBuilder out) {
        if (!shown(v)) return;
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (text.isEmpty() && v instanceof TextView && ((TextView) v).getHint() != null) {
            text = "hint: " + ((TextView) v).getHint();
        }
        WebPageShadow page = v instanceof WebView ? Shadow.extract(v) : null;
        if (page != null && page.getText() != null) text = page.getText();
        boolean shown = id != null || !text.isEmpty() || !(v instanceof ViewGroup);
        if (shown) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            line.append(v.getClass().getSimpleName());
            if (id != null) line.append(" #").append(id);
            if (page != null && page.getTitle() != null) line.append(" title \"").append(page.getTitle()).append('"');
            if (!text.isEmpty()) line.append(" \"").append(text.replace("\n", "\\n")).append('"');
            if (v instanceof CompoundButton) line.append(((CompoundButton) v).isChecked() ? " [checked]" : " [unchecked]");
            if (v instanceof ImageView && ((ImageView) v).getDrawable() == null && v.getBackground() == null) line.append(" [no image]");
            if (!v.isEnabled()) line.append(" [disabled]");
            out.append(line).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), shown ? depth + 1 : depth, out);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    // ---- what the user does -----------------------------------------------------------------

    /** The shown view with that id name (and that text, when given), dialogs and popups first. */
    public View find(String idName, String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), idName, text);
            if (found != null) return found;
        }
        throw new IllegalArgumentException("no view #" + idName + (text == null ? "" : " with \"" + text + "\"") + " on the screen");
    }

    /** Visible, and of a ViewPager's pages (laid side by side, with the same ids) the one in view. A list is laid out whole. */
    private static boolean shown(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getChildCount() < ((RecyclerView) v).getAdapter().getItemCount()) {
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getTop() + v.getMeasuredHeight());
        }
        if (!(v.getParent() instanceof ViewPager)) return true;
        ViewPager.LayoutParams lp = (ViewPager.LayoutParams) v.getLayoutParams();
        return lp.isDecor || (int) ReflectionHelpers.getField(lp, "position") == ((ViewPager) v.getParent()).getCurrentItem();
    }

    /** The innermost match first (a layout's own #content before Android's). */
    private View find(View v, String idName, String text) {
        if (!shown(v)) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), idName, text);
                if (found != null) return found;
            }
        }
        return idName.equals(idName(v)) && (text == null || text.equals(textOf(v))) ? v : null;
    }

    private static String textOf(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String t = textOf(g.getChildAt(i));
                if (t != null && !t.isEmpty()) return t;
            }
        }
        return null;
    }

    public void type(String idName, String text) {
        View v = find(idName, null);
        if (v instanceof ViewGroup && !(v instanceof EditText)) v = firstField((ViewGroup) v); // a form row's own field
        if (!(v instanceof EditText)) throw new IllegalArgumentException("#" + idName + " is not a text field");
        v.requestFocus();
        ((EditText) v).setText(text);
        settle();
    }

    private static View firstField(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            View f = c instanceof ViewGroup ? firstField((ViewGroup) c) : c;
            if (f instanceof EditText && f.getVisibility() == View.VISIBLE) return f;
        }
        return g;
    }

    /** Presses the keyboard's action key (search, done...) in the text field, as its imeOptions set it. */
    public void submit(String idName) {
        View v = find(idName, null);
        if (!(v instanceof EditText)) throw new IllegalArgumentException("#" + idName + " is not a text field");
        int action = ((EditText) v).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        humanPause();
        ((EditText) v).onEditorAction(action == 0 ? android.view.inputmethod.EditorInfo.IME_ACTION_DONE : action);
        settle();
    }

    public void click(String idName) {
        click(idName, null);
    }

    public void click(String idName, String text) {
        tap(find(idName, text));
    }

    private void tap(View v) {
        humanPause();
        if (!v.performClick() && !clickParent(v)) {
            // A row whose click is handled by its list.
            View parent = v;
            while (parent.getParent() instanceof View && !(parent.getParent() instanceof AdapterView)) {
                parent = (View) parent.getParent();
            }
            if (parent.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent.getParent();
                int position = list.getPositionForView(parent);
                list.performItemClick(parent, position, list.getItemIdAtPosition(position));
            }
        }
        settle();
    }

    /** A tap on a view without its own listener reaches the nearest parent that has one, as a touch would. */
    private static boolean clickParent(View v) {
        for (Object p = v.getParent(); p instanceof View && !(p instanceof AdapterView) && !(p instanceof RecyclerView); p = ((View) p).getParent()) {
            View parent = (View) p;
            if (parent.hasOnClickListeners()) {
                return parent.performClick();
            }
        }
        return false;
    }

    private long lastTap;

    /** The app drops taps that come within half a second of the last one (ActivitySkipUtil), as a person's wouldn't. */
    private void humanPause() {
        long wait = lastTap + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.currentTimeMillis();
    }

    /** Clicks the shown text view that shows that text (a tab title, a dialog item, a key), dialogs and popups first. */
    public void clickText(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = findText(roots.get(i), text);
            if (found != null) {
                tap(found);
                return;
            }
        }
        throw new IllegalArgumentException("no view with \"" + text + "\" on the screen");
    }

    private static View findText(View v, String text) {
        if (!shown(v)) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Long-presses the view, else the nearest parent or list row that takes a long press. */
    public void longPress(String idName, String text) {
        View v = find(idName, text);
        humanPause();
        boolean done;
        while (!(done = v.performLongClick()) && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (!done && v.getParent() instanceof AdapterView && ((AdapterView<?>) v.getParent()).getOnItemLongClickListener() != null) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
        }
        settle();
    }

    /** Answers the photo picker as the person choosing that image file, as the picker returns it (compressed by the app's engine, if set). */
    public void pick(String file) {
        if (picker == null) throw new IllegalStateException("the photo picker is not open");
        String path = new File(file).getAbsolutePath();
        LocalMedia media = LocalMedia.generateLocalMedia(app, path);
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        if (config.compressFileEngine != null) {
            config.compressFileEngine.onStartCompress(app, new ArrayList<>(Collections.singletonList(Uri.fromFile(new File(path)))),
                    (source, compressed) -> {
                        media.setCompressPath(compressed);
                        media.setCompressed(compressed != null);
                    });
        }
        // A gallery that allows several shows the photos the app handed it (setSelectedData) as chosen; they come back first.
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        if (config.selectionMode != SelectModeConfig.SINGLE) chosen.addAll(config.getSelectedResult());
        chosen.add(media);
        Intent data = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen);
        shadowOf(picker.controller.get()).receiveResult(picker.intent, Activity.RESULT_OK, data);
        picker = null;
        settle();
    }

    /** Clicks row n (from 0) of a list. */
    public void row(String listId, int n) {
        row(listId, n, null);
    }

    /** Clicks row n (from 0) of a list, or where idName is given, the view with that id inside the row. */
    public void row(String listId, int n, String idName) {
        View v = find(listId, null);
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            View child = list.getChildAt(n - list.getFirstVisiblePosition());
            if (idName != null) {
                tapIn(child, listId, n, idName);
                return;
            }
            humanPause();
            list.performItemClick(child, n, list.getItemIdAtPosition(n));
        } else if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
            if (holder == null) {
                list.scrollToPosition(n);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                holder = list.findViewHolderForAdapterPosition(n);
            }
            if (holder == null) throw new IllegalArgumentException("#" + listId + " has no row " + n);
            if (idName != null) {
                tapIn(holder.itemView, listId, n, idName);
                return;
            }
            humanPause();
            holder.itemView.performClick();
        } else {
            throw new IllegalArgumentException("#" + listId + " is not a list");
        }
        settle();
    }

    private void tapIn(View row, String listId, int n, String idName) {
        View found = row == null ? null : find(row, idName, null);
        if (found == null) throw new IllegalArgumentException("no view #" + idName + " in row " + n + " of #" + listId);
        tap(found);
    }

    public void back() {
        if (picker != null) { // leaving the photo picker without a choice
            shadowOf(picker.controller.get()).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
            picker = null;
            settle();
            return;
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && ownedBy(d, current())) {
                d.onBackPressed();
                settle();
                return;
            }
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            settle();
            return;
        }
        Activity top = current();
        if (top != null) top.onBackPressed();
        settle();
    }

    /** Runs one command line: type, click, text, long, submit, row, pick, push, back, wait or dump. Returns what to print, if anything. */
    public String run(String line) {
        String[] parts = line.trim().split("\\s+", 3);
        String rest = line.trim().substring(parts[0].length()).trim();
        switch (parts[0]) {
            case "type":
                type(parts[1], parts.length > 2 ? parts[2].replace("\\n", "\n") : "");
                return null;
            case "click":
                click(parts[1], parts.length > 2 ? parts[2] : null);
                return null;
            case "text":
                clickText(rest);
                return null;
            case "long":
                longPress(parts[1], parts.length > 2 ? parts[2] : null);
                return null;
            case "submit":
                submit(parts[1]);
                return null;
            case "pick":
                pick(rest);
                return null;
            case "push": // push <json> [title]: a notification arrives, then the person opens it; JPush hands each to the app's receiver with its title and extras
                String extras = rest.substring(0, rest.lastIndexOf('}') + 1);
                String title = rest.substring(extras.length()).trim();
                new PushMessageReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                        .putExtra(JPushInterface.EXTRA_EXTRA, extras).putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title));
                settle();
                humanPause(); // the person taps the notification
                new PushMessageReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                        .putExtra(JPushInterface.EXTRA_EXTRA, extras).putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title));
                settle();
                return null;
            case "row":
                String[] words = rest.split("\\s+");
                row(words[0], Integer.parseInt(words[1]), words.length > 2 ? words[2] : null);
                return null;
            case "back":
                back();
                return null;
            case "wait": // wait <seconds>: the person looks at the screen a while, drawn before and after (a crossfade runs its course)
                draw();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(rest)));
                draw();
                settle();
                return null;
            case "dump":
                return dump();
            default:
                throw new IllegalArgumentException("unknown command: " + line);
        }
    }
}
