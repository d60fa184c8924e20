/*
 * Drives the ad management screens end to end under Robolectric and checks what the server records
 * hold through server.list. It covers the list and its cell menu, the add and modify forms with
 * their choosers, time pickers and gallery uploads, the details page and its link, and the
 * no-network paths. Each test begins with openList, which calls HomeTest.home with a phone number
 * whose account has two ads or none. It then moves between activities with follow and returnResult
 * and waits on asynchronous replies with waitFor. Gallery answers media store requests, so image
 * picks read real PNG files from a temporary folder.
 */
package com.fenbenor.yihoufuwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fenbenor.yihoufuwu.activity.homepage.advertise.AddAdvertiseActivity;
import com.fenbenor.yihoufuwu.activity.homepage.advertise.AdvertiseDetailsActivity;
import com.fenbenor.yihoufuwu.activity.homepage.advertise.AdvertiseManageActivity;
import com.fenbenor.yihoufuwu.activity.homepage.advertise.AdvertisePositionActivity;
import com.fenbenor.yihoufuwu.activity.homepage.advertise.AdvertiseWebActivity;
import com.fenbenor.yihoufuwu.activity.homepage.advertise.EndTimeActivity;
import com.fenbenor.yihoufuwu.activity.homepage.advertise.ModifyAdvertiseActivity;
import com.fenbenor.yihoufuwu.activity.homepage.advertise.SelectStoresActivity;
import com.fenbenor.yihoufuwu.activity.homepage.advertise.StartTimeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import standin.ApiServer;

public class AdvertiseTest extends AppTestCase {
    /**
     * A fresh folder for each test holds the picked PNGs and is deleted afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The gallery's media store: any picked image Uri reads back the file last put here, with its
     * path in the data column or, as recent platforms' providers may, with none.
     */
    public static class Gallery extends ContentProvider {
        /**
         * These are static because Robolectric creates the provider instance, not the test; a test
         * sets them before a pick and the provider reads them on each request.
         */
        static File picked;
        static boolean withPath;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {withPath ? picked.getPath() : null});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The image bytes come through here when the app opens a stream on the Uri, which is
            // the route left when withPath is false.
            return ParcelFileDescriptor.open(picked, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void gallery() {
        // Grants the storage permission up front, so the screens find it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering under MediaStore.AUTHORITY routes the app's media store queries and file
        // opens to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // This is reset for each test, because the static flag would otherwise carry false over
        // from a pathless-image test.
        Gallery.withPath = true;
    }

    @Test
    public void listShowsEachAdWithItsImageNameAndClicksOrThePrompt() {
        // Each cell contributes its name, its click count and its 更多 label, in grid order.
        GridView grid = view(openList("13800000001"), R.id.adver_gridview);
        assertEquals(Arrays.asList("春季新品促销", "点击次数：128次", "更多", "会员日满减", "点击次数：56次", "更多"), texts(grid));
        // Images appear after the text, so the test waits for a drawable in both cells.
        waitFor("the first images", () -> shown(grid.getChildAt(0), R.id.iv_adver_icon) && shown(grid.getChildAt(1), R.id.iv_adver_icon));

        // This account has no ads, so the prompt replaces the grid.
        AdvertiseManageActivity empty = openList("13800000006");
        assertEquals(View.VISIBLE, view(empty, R.id.ll_adver_prompt).getVisibility());
        assertEquals(View.GONE, view(empty, R.id.adver_gridview).getVisibility());
    }

    @Test
    public void addChecksTheFormThenSavesTheAdWithItsChoicesAndImages() throws Exception {
        AdvertiseManageActivity list = openList("13800000001");
        click(view(list, R.id.rl_tltle_add));
        AddAdvertiseActivity add = follow(AddAdvertiseActivity.class);
        // Each save toasts the first missing field, in the order name, position, image.
        assertEquals("请输入广告的名称", save(add));
        ((EditText) view(add, R.id.et_add_name)).setText("夏日特惠");
        assertEquals("请选择广告位置", save(add));
        fillChoices(add);
        assertEquals("首页轮播,支付结果页", text(add, R.id.tv_add_weizhi));
        assertEquals("全部", text(add, R.id.tv_add_mendian));
        // Taps iv_add_youxian; the record saved below is expected to have status 2 after this tap.
        click(view(add, R.id.iv_add_youxian));
        assertEquals("请上传广告图片", save(add));
        upload(add, R.id.iv_add_icon1);
        upload(add, R.id.iv_add_icon2);
        // After two uploads, the third image slot has appeared.
        assertEquals(View.VISIBLE, view(add, R.id.iv_add_icon3).getVisibility());

        click(view(add, R.id.tv_title_baocun));
        click(dialogButton(dialogWith("添加成功"), "确定"));
        returnResult(add, list);
        GridView grid = view(list, R.id.adver_gridview);
        // The new ad becomes the third cell, index 2, after the account's two existing ads.
        waitFor("the new ad", () -> texts(grid).contains("夏日特惠") && shown(grid.getChildAt(2), R.id.iv_adver_icon));
        JsonObject ad = ApiServer.find(server.list("ads"), "ad_name", "夏日特惠");
        // Position rows 1 and 3 are saved as 1,3; choosing 全部 last saves store 0; and the end time
        // is nine days ahead at 10:30, as picked in fillChoices.
        assertEquals(Arrays.asList("1,3", "0", "2", "https://shop.example/summer", day(9) + " 10:30"),
                Arrays.asList(ad.get("position_id").getAsString(), ad.get("store_user_id").getAsString(),
                        ad.get("status").getAsString(), ad.get("url").getAsString(), ad.get("time_end").getAsString()));
        // A non-empty image_b_url shows that an uploaded image reached the record.
        assertFalse(ad.get("image_b_url").getAsString().isEmpty());
    }

    @Test
    public void detailsShowTheAdOpenItsLinkAndShowTheSavedChanges() {
        AdvertiseManageActivity list = openList("13800000001");
        // The first cell's ad has two images, two stores and the open flag, as the checks below
        // show.
        AdvertiseDetailsActivity details = openAd(list, 0);
        assertEquals(Arrays.asList("春季新品促销", "首页轮播", day(-5) + " 08:00", day(25) + " 22:00",
                "张记餐饮(人民路店),一品茶庄", "https://shop.example/spring"), detailTexts(details));
        assertEquals(R.drawable.open, shadowOf(((ImageView) view(details, R.id.iv_deta_youxian)).getDrawable()).getCreatedFromResId());
        waitFor("two images", () -> shown(details.getWindow().getDecorView(), R.id.iv_deta_icon1)
                && shown(details.getWindow().getDecorView(), R.id.iv_deta_icon2));
        // With only two images, the third slot stays hidden.
        assertEquals(View.GONE, view(details, R.id.iv_deta_icon3).getVisibility());

        click(view(details, R.id.tv_deta_lianjie));
        WebView page = view(follow(AdvertiseWebActivity.class), R.id.advertise_web);
        assertEquals("https://shop.example/spring", shadowOf(page).getLastLoadedUrl());

        click(view(details, R.id.tv_title_xiugai));
        ModifyAdvertiseActivity modify = follow(ModifyAdvertiseActivity.class);
        assertEquals("春季新品促销", text(modify, R.id.et_add_name));
        ((EditText) view(modify, R.id.et_add_name)).setText("春季新品大促");
        ((EditText) view(modify, R.id.et_add_neirong)).setText("https://shop.example/spring2");
        // Choosing store row 2 alone replaces both earlier stores, as the second details check
        // shows.
        choose(modify, R.id.tv_add_mendian, SelectStoresActivity.class, R.id.stores_listview, 2);
        click(view(modify, R.id.iv_add_youxian));
        click(view(modify, R.id.tv_title_baocun));
        click(dialogButton(dialogWith("修改成功"), "确定"));
        // Results go back one screen at a time, so each handler runs: modify to details, then
        // details to list.
        returnResult(modify, details);
        returnResult(details, list);
        waitFor("the changed name", () -> texts(view(list, R.id.adver_gridview)).contains("春季新品大促"));

        AdvertiseDetailsActivity again = openAd(list, 0);
        assertEquals(Arrays.asList("春季新品大促", "首页轮播", day(-5) + " 08:00", day(25) + " 22:00",
                "张记餐饮(解放路店)", "https://shop.example/spring2"), detailTexts(again));
        // The tap in modify flipped the flag, so the icon is now close.
        assertEquals(R.drawable.close, shadowOf(((ImageView) view(again, R.id.iv_deta_youxian)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cellMenuDisablesEnablesAndDeletesForGood() {
        AdvertiseManageActivity list = openList("13800000001");
        act(list, 0, R.id.tv_adver_tingyong, "停用", "修改成功");
        // Relaunching fetches the list again, so the 开启 label checked next shows that the change
        // was saved.
        list = open();
        act(list, 0, R.id.tv_adver_tingyong, "开启", "修改成功");
        assertEquals("停用", ((TextView) menu(list, 0).findViewById(R.id.tv_adver_tingyong)).getText().toString());
        // Deleting the second cell leaves only the first.
        act(list, 1, R.id.tv_adver_delete, "删除", "删除成功");
        assertEquals(Arrays.asList("春季新品促销", "点击次数：128次", "更多"), texts(view(list, R.id.adver_gridview)));

        // A fresh launch shows the same list and label, so both the delete and the re-enable were
        // saved, not just shown.
        list = open();
        assertEquals(Arrays.asList("春季新品促销", "点击次数：128次", "更多"), texts(view(list, R.id.adver_gridview)));
        assertEquals("停用", ((TextView) menu(list, 0).findViewById(R.id.tv_adver_tingyong)).getText().toString());
    }

    /** A new ad's form holds none of the image URLs of the ad last edited, so it still asks for an image. */
    @Test
    public void aNewAdStartsWithoutTheImagesOfTheAdLastEdited() {
        AdvertiseManageActivity list = openList("13800000001");
        AdvertiseDetailsActivity details = openAd(list, 0);
        click(view(details, R.id.tv_title_xiugai));
        // The modify form is opened for an ad that has images, then closed without saving.
        follow(ModifyAdvertiseActivity.class).finish();
        click(view(list, R.id.rl_tltle_add));
        AddAdvertiseActivity add = follow(AddAdvertiseActivity.class);
        ((EditText) view(add, R.id.et_add_name)).setText("无图广告");
        fillChoices(add);
        // fillChoices uploads nothing, so the image check is the one that fails.
        assertEquals("请上传广告图片", save(add));
    }

    @Test
    public void listDeleteAndStatusChangeWithNoNetworkSaySo() {
        AdvertiseManageActivity list = openList("13800000001");
        // From here on, each request fails as if there were no network.
        offline(true);
        ShadowToast.reset();
        // The delete tap itself sends the request, so the failure toast comes before any confirm
        // dialog.
        click(menu(list, 1).findViewById(R.id.tv_adver_delete));
        toldNoNetwork();
        ShadowToast.reset();
        click(menu(list, 0).findViewById(R.id.tv_adver_tingyong));
        toldNoNetwork();
        ShadowToast.reset();
        // Even the list's first load reports the failure.
        launch(AdvertiseManageActivity.class);
        toldNoNetwork();
    }

    /** The form takes an image the gallery gives no path for; with no network each request says so. */
    @Test
    public void addTakesAPathlessImageAndWithNoNetworkSaysSoAtEachRequest() throws Exception {
        AdvertiseManageActivity list = openList("13800000001");
        click(view(list, R.id.rl_tltle_add));
        AddAdvertiseActivity add = follow(AddAdvertiseActivity.class);
        ((EditText) view(add, R.id.et_add_name)).setText("夏日特惠");
        fillChoices(add);
        pathlessImageThenNoNetwork(add, R.id.iv_add_icon1, R.id.iv_add_icon2);
        ShadowToast.reset();
        // The positions chooser's own load fails as well, and it refuses to close with nothing
        // chosen.
        click(view(add, R.id.tv_add_weizhi));
        Activity positions = follow(AdvertisePositionActivity.class);
        toldNoNetwork();
        click(view(positions, R.id.tv_title_queding));
        assertEquals("请先选择广告位置", ShadowToast.getTextOfLatestToast());
        assertFalse(positions.isFinishing());
        ShadowToast.reset();
        click(view(add, R.id.tv_add_mendian));
        follow(SelectStoresActivity.class);
        toldNoNetwork();
    }

    @Test
    public void modifyTakesAPathlessImageAndWithNoNetworkSaysSoAtEachRequest() throws Exception {
        AdvertiseDetailsActivity details = openAd(openList("13800000001"), 0);
        click(view(details, R.id.tv_title_xiugai));
        // Here the pathless image goes into slot 3 and the offline pick into slot 1 of the ad's
        // form.
        pathlessImageThenNoNetwork(follow(ModifyAdvertiseActivity.class), R.id.iv_add_icon3, R.id.iv_add_icon1);
    }

    // ---- the screens as a user goes through them ------------------------------------------

    private static AdvertiseManageActivity openList(String phone) {
        // Calls HomeTest.home for this phone number's account before the list is launched.
        HomeTest.home(phone);
        return open();
    }

    /** The ad list, opened as the home page opens it, once its reply is shown. */
    private static AdvertiseManageActivity open() {
        AdvertiseManageActivity list = launch(AdvertiseManageActivity.class);
        GridView grid = view(list, R.id.adver_gridview);
        // Every cell must be laid out before tests call getChildAt on it, and the grid adds its
        // children only after the adapter is set.
        waitFor("the ads", () -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getCount());
        return list;
    }

    private static AdvertiseDetailsActivity openAd(AdvertiseManageActivity list, int position) {
        GridView grid = view(list, R.id.adver_gridview);
        // Passing the cell's own view and position fires the grid's item click listener, as a tap
        // would.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        return follow(AdvertiseDetailsActivity.class);
    }

    private static List<String> detailTexts(Activity details) {
        return Arrays.asList(text(details, R.id.tv_deta_name), text(details, R.id.tv_deta_weizhi),
                text(details, R.id.tv_deta_start), text(details, R.id.tv_deta_end),
                text(details, R.id.tv_deta_mendian), text(details, R.id.tv_deta_lianjie));
    }

    /** Opens a cell's menu; answers the cell. */
    private static View menu(AdvertiseManageActivity list, int position) {
        GridView grid = view(list, R.id.adver_gridview);
        // The menu counts as open once ll_adver_yincang becomes visible.
        click(grid.getChildAt(position).findViewById(R.id.ll_adver_more));
        waitFor("the menu", () -> grid.getChildAt(position).findViewById(R.id.ll_adver_yincang).getVisibility() == View.VISIBLE);
        return grid.getChildAt(position);
    }

    /** Taps a menu action showing this label, then waits for the reply and the reload. */
    private static void act(AdvertiseManageActivity list, int position, int action, String label, String done) {
        TextView button = menu(list, position).findViewById(action);
        // The label is checked first, because 停用 and 开启 share one view and only its text shows the
        // current state.
        assertEquals(label, button.getText().toString());
        GridView grid = view(list, R.id.adver_gridview);
        // A reload is detected when the grid holds a different adapter object from this one and
        // has finished its layout.
        ListAdapter shown = grid.getAdapter();
        click(button);
        click(dialogButton(dialogWith(done), "确定"));
        waitFor("the reload", () -> grid.getAdapter() != shown && !grid.isLayoutRequested());
    }

    private static String save(Activity form) {
        // Resetting first makes a save that shows no toast return null rather than an earlier
        // toast.
        ShadowToast.reset();
        click(view(form, R.id.tv_title_baocun));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Positions 1 and 3, a start and an end time, 全部 stores (after one) and a link. */
    private static void fillChoices(Activity form) {
        // Rows 1 and 3 of the positions list appear in the form as 首页轮播,支付结果页.
        choose(form, R.id.tv_add_weizhi, AdvertisePositionActivity.class, R.id.listview, 1, 3);
        pickTime(form, R.id.tv_add_start, StartTimeActivity.class, 2);
        pickTime(form, R.id.tv_add_end, EndTimeActivity.class, 9);
        // Picks row 1 and then row 0 (全部), which leaves 全部 as the stores choice and store id 0 in
        // the record.
        choose(form, R.id.tv_add_mendian, SelectStoresActivity.class, R.id.stores_listview, 1, 0);
        ((EditText) view(form, R.id.et_add_neirong)).setText("https://shop.example/summer");
    }

    private static void choose(Activity form, int field, Class<? extends Activity> type, int listId, int... rows) {
        click(view(form, field));
        Activity chooser = follow(type);
        ListView choices = view(chooser, listId);
        // The choices come from a request, so rows exist only once the adapter has children.
        waitFor("the choices", () -> choices.getAdapter() != null && choices.getChildCount() > 0);
        // Rows are tapped in the given order, which matters when the 全部 row comes last.
        for (int row : rows) {
            choices.performItemClick(choices.getChildAt(row), row, 0);
        }
        click(view(chooser, R.id.tv_title_queding));
        // returnResult delivers the chooser's result to the form, whose field then shows the
        // choice.
        returnResult(chooser, form);
    }

    /** A time in the past is refused; then the day `days` from today at 10:30 is taken. */
    private static void pickTime(Activity form, int field, Class<? extends Activity> type, int days) {
        click(view(form, field));
        Activity picker = follow(type);
        // Yesterday at 10:30 is earlier than now at any hour, so the picker has to refuse it.
        setTime(picker, -1);
        click(view(picker, R.id.repair_date_sel_ok));
        assertEquals("选择时间必须大于现在的时间", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        setTime(picker, days);
        click(view(picker, R.id.repair_date_sel_ok));
        returnResult(picker, form);
        // day(days) must name the same date setTime picks; for example, 9 days ahead for the end
        // time.
        assertEquals(day(days) + " 10:30", text(form, field));
    }

    private static void setTime(Activity picker, int days) {
        Calendar day = Calendar.getInstance();
        // Calendar.add carries over month and year ends, so nine days ahead stays a valid date
        // near the end of a month.
        day.add(Calendar.DAY_OF_MONTH, days);
        ((DatePicker) view(picker, R.id.date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        TimePicker time = view(picker, R.id.time_picker);
        // TimePicker.setHour and setMinute need API 23 or later.
        time.setHour(10);
        time.setMinute(30);
    }

    /** Picks a new PNG from the gallery for this image slot and waits until it shows. */
    private void upload(Activity form, int slot) throws Exception {
        pick(form, slot);
        click(dialogButton(dialogWith("上传成功"), "确定"));
        waitFor("the picture", () -> shown(form.getWindow().getDecorView(), slot));
    }

    /** Picks a new PNG from the gallery for this image slot, which starts its upload. */
    private void pick(Activity form, int slot) throws Exception {
        // The slot id is part of the name because TemporaryFolder.newFile fails on a name already
        // used, so each slot can be picked only once per test.
        File png = temp.newFile("picked" + slot + ".png");
        // A real 8 by 8 PNG is written so that decoding the picked image succeeds.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        Gallery.picked = png;
        click(view(form, slot));
        // Tapping a slot first asks for the source; the 从相册选择 button starts the gallery pick
        // intent.
        click(dialogButton(dialogWith("从相册选择"), "从相册选择"));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Gallery ignores the Uri, so the slot id serves only as a distinct image id.
        Uri image = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(slot)).build();
        // Delivers the Uri as the pick's result, as a gallery app would, which starts the upload.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
    }

    /**
     * Uploads into one slot an image the gallery gives no path for; then, with no network, an
     * upload into another slot and the save each say so.
     */
    private void pathlessImageThenNoNetwork(Activity form, int slot, int otherSlot) throws Exception {
        // The data column now comes back null, so the form has to read the image from the Uri's
        // stream.
        Gallery.withPath = false;
        upload(form, slot);
        offline(true);
        ShadowToast.reset();
        // The pick itself sends the upload, so its failure is the first toast.
        pick(form, otherSlot);
        toldNoNetwork();
        ShadowToast.reset();
        click(view(form, R.id.tv_title_baocun));
        toldNoNetwork();
    }

    /** The request just made failed as with no network: the user is told and no loading dialog stays. */
    private static void toldNoNetwork() {
        // The failure arrives asynchronously, so the test waits for its toast.
        waitFor("the network failure", () -> "您的网络异常，请重新连接".equals(ShadowToast.getTextOfLatestToast()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // tv_load_text marks the dialog_load layout that ShenqingDialog inflates; a dialog
            // with it still showing would mean the failure left the wait open.
            assertFalse(dialog.isShowing() && dialog.findViewById(R.id.tv_load_text) != null);
        }
    }

    private static boolean shown(View parent, int id) {
        ImageView image = parent.findViewById(id);
        // A visible view with a drawable set is taken to mean the image has loaded.
        return image.getVisibility() == View.VISIBLE && image.getDrawable() != null;
    }

}
