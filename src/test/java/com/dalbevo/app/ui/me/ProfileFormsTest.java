/*
 * Tests the verification form, the profile editor and the two grid pickers they open. The forms
 * start camera, gallery, crop and picker activities for a result. The helpers answer those
 * requests through Robolectric's ShadowActivity and write small JPEG files wherever the forms read
 * images. Submitted values are then read back from the server profile.
 */
package com.dalbevo.app.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalbevo.app.AppTest;
import com.dalbevo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class ProfileFormsTest extends AppTest {
	private static JSONObject profile(String uid) throws Exception {
		return get("/user/profile/?&uid=" + uid).getJSONObject("data");
	}

	/**
	 * Writes a blank 40×40 RGB JPEG, creating the parent folders first, and returns the same file.
	 */
	private static File jpeg(File file) throws Exception {
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", file);
		return file;
	}

	/** Taps a source in the photo popup, then answers as that app and the crop app would. */
	private static void takePhoto(Activity form, PopupWindow popup, int source) throws Exception {
		click(popup.getContentView().findViewById(source));
		ShadowActivity shadow = shadowOf(form);
		// The camera or gallery request is answered with a data URI to a JPEG on external storage.
		// The form must then start a crop of exactly that URI.
		Uri photo = Uri.fromFile(jpeg(new File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg")));
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
		Intent crop = shadow.getNextStartedActivityForResult().intent;
		assertEquals(photo, crop.getData());
		// The crop's EXTRA_OUTPUT path is filled with an image before the crop result is delivered
		// with an empty intent.
		jpeg(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
	}

	/** Opens the picker the form asked for, taps the positions and hands its answer back to the form. */
	private static void pick(Activity form, int... positions) throws Exception {
		Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
		// The picker class is read from the request, so this helper serves both the industry and
		// the investment pickers, which share the industry_gridView id.
		Activity picker = start(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request);
		GridView grid = picker.findViewById(R.id.industry_gridView);
		for (int p : positions) {
			grid.performItemClick(null, p, p);
		}
		// The picker's recorded result code and intent are delivered to the form as if the picker
		// had finished.
		shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	@Test
	public void verificationUploadsCertificateAndSubmits() throws Exception {
		String uid = logIn();
		AuthenticationActivity activity = start(AuthenticationActivity.class, intent(AuthenticationActivity.class));
		// Blank email counts as missing, but the industry check comes before the email check, so
		// the toasts run name, then industry, then email.
		click(activity.findViewById(R.id.finish_tv));
		waitForToast("请输入真实姓名");
		type(activity, R.id.real_pwd_et, "王明");
		type(activity, R.id.renzhijigou_et, "某证券");
		type(activity, R.id.zhiwei_et, "分析师");
		type(activity, R.id.email_et, " ");
		click(activity.findViewById(R.id.finish_tv));
		waitForToast("请选择关注行业");
		click(activity.findViewById(R.id.guanzhuhangye_tv));
		pick(activity, 1);
		// Each chosen item is followed by a comma, so position 1 alone gives a single label with a
		// trailing comma.
		assertEquals("证券,", ((TextView) activity.findViewById(R.id.guanzhuhangye_tv)).getText().toString());
		click(activity.findViewById(R.id.finish_tv));
		waitForToast("请输入邮箱");

		click(activity.findViewById(R.id.zhengjian_iv));
		assertTrue(activity.photoPopup.isShowing());
		// Answering the camera entry closes the popup and starts the certificate upload, whose URL
		// ends up in photoUrl.
		takePhoto(activity, activity.photoPopup, R.id.item_popupwindows_camera);
		assertFalse(activity.photoPopup.isShowing());
		waitFor(() -> !activity.photoUrl.isEmpty());
		type(activity, R.id.email_et, "wm@example.com");
		click(activity.findViewById(R.id.finish_tv));
		waitForToast("提交成功");
		assertTrue(activity.isFinishing());
		JSONObject p = profile(uid);
		// Submitting sets status to 1, the value the me tab shows as pending.
		assertEquals("王明 某证券 证券, 分析师 wm@example.com 1", p.getString("fullname") + " " + p.getString("mechanism") + " "
				+ p.getString("industry") + " " + p.getString("position") + " " + p.getString("email") + " " + p.getString("status"));
		assertEquals(activity.photoUrl, p.getString("photo"));
	}

	@Test
	public void editProfileSendsAvatarSexStyleAndTexts() throws Exception {
		String uid = logIn();
		// The editor takes its starting values from extras; here sex starts as "1".
		Intent intent = intent(EditUserActivity.class).putExtra("avatar", profile(uid).getString("avatar")).putExtra("nickname", "t")
				.putExtra("sex", "1").putExtra("introduce", "").putExtra("touzi", "");
		EditUserActivity activity = start(EditUserActivity.class, intent);
		click(activity.findViewById(R.id.avatar_iv));
		// The gallery entry is used here, and the upload is done once avatarUrl holds the server's
		// upload path.
		takePhoto(activity, activity.avatarPopup, R.id.item_popupwindows_Photo);
		waitFor(() -> activity.avatarUrl.contains("/upload/file/"));
		click(activity.findViewById(R.id.sex_tx));
		// In the sex popup, the item_popupwindows_Photo entry sets the label checked below, which
		// is saved as sex 2.
		click(activity.sexPopup.getContentView().findViewById(R.id.item_popupwindows_Photo));
		assertEquals("女", activity.sexTv.getText().toString());
		click(activity.findViewById(R.id.touzi_tx));
		pick(activity, 0, 5, 7);
		assertEquals("价值投资,稳健型,", ((TextView) activity.findViewById(R.id.touzi_tx)).getText().toString());
		type(activity, R.id.nick_name_et, "小王");
		type(activity, R.id.introduced_et, "做长线");
		click(activity.findViewById(R.id.finish_tv));
		waitForToast("提交成功");
		assertTrue(activity.isFinishing());
		JSONObject p = profile(uid);
		assertEquals(activity.avatarUrl + " 小王 2 做长线 价值投资,稳健型,", p.getString("avatar") + " " + p.getString("nickname") + " "
				+ p.getString("sex") + " " + p.getString("introduce") + " " + p.getString("style"));
	}

	/** Takes a photo with a camera app that writes it where it was asked and returns no data URI. */
	private static void cropsCameraOutput(Activity form, PopupWindow popup) {
		click(popup.getContentView().findViewById(R.id.item_popupwindows_camera));
		ShadowActivity shadow = shadowOf(form);
		Intent camera = shadow.getNextStartedActivityForResult().intent;
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertNotNull(output);
		shadow.receiveResult(camera, Activity.RESULT_OK, new Intent());
		// When the camera result carries no data, the crop must be started on the file the camera
		// was told to write.
		assertEquals(output, shadow.getNextStartedActivityForResult().intent.getData());
	}

	@Test
	public void cameraPhotoWithoutDataUriIsCropped() throws Exception {
		EditUserActivity edit = start(EditUserActivity.class, intent(EditUserActivity.class));
		// Each form has its own popup, and both must handle this case.
		cropsCameraOutput(edit, edit.avatarPopup);
		AuthenticationActivity auth = start(AuthenticationActivity.class, intent(AuthenticationActivity.class));
		cropsCameraOutput(auth, auth.photoPopup);
	}

	@Test
	public void pickersToggleItemsAndAnswerTheSelection() throws Exception {
		Intent industry = intent(IndustryActivity.class).putExtra("data", "银行,证券,");
		IndustryActivity industries = start(IndustryActivity.class, industry);
		GridView grid = industries.findViewById(R.id.industry_gridView);
		// The industry grid has 12 cells. The "data" extra preselects two of them, so row 0, one
		// of the preselected ones, has the finish_bg background.
		assertEquals(12, grid.getCount());
		TextView bank = grid.getAdapter().getView(0, null, grid).findViewById(R.id.industry_name_tv);
		assertEquals(industries.getResources().getColor(R.color.finish_bg), ((ColorDrawable) bank.getBackground()).getColor());
		// Tapping row 0 deselects it and keeps the picker open. Tapping the last cell, row 11,
		// finishes with result code 1005 and returns only the remaining selection.
		grid.performItemClick(null, 0, 0);
		assertFalse(industries.isFinishing());
		grid.performItemClick(null, 11, 11);
		assertTrue(industries.isFinishing());
		assertEquals(1005, shadowOf(industries).getResultCode());
		assertEquals("证券,", shadowOf(industries).getResultIntent().getStringExtra("result"));

		InvestmentActivity styles = start(InvestmentActivity.class, intent(InvestmentActivity.class).putExtra("data", ""));
		grid = styles.findViewById(R.id.industry_gridView);
		// Toggling 0, 1, 0 leaves row 0 unselected and row 1 selected, and the picker stays open.
		for (int p : new int[] { 0, 1, 0 }) {
			grid.performItemClick(null, p, p);
		}
		assertFalse(styles.isFinishing());
		ImageView growth = grid.getAdapter().getView(1, null, grid).findViewById(R.id.select_investment_iv);
		assertEquals(R.drawable.demand_selected, shadowOf(growth.getDrawable()).getCreatedFromResId());
		// The navbar's left button returns the selection under the same result code 1005.
		click(styles.findViewById(R.id.navbar_left));
		assertTrue(styles.isFinishing());
		assertEquals(1005, shadowOf(styles).getResultCode());
		assertEquals("成长投资,", shadowOf(styles).getResultIntent().getStringExtra("result"));
	}
}
