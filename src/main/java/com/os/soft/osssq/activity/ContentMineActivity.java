/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, phone, password and
 * three linked social accounts. onCreate finds and scales the views, gives each row an integer
 * code and fills the rows from UserCache. A row tap goes through handleItemClick, which either
 * opens a popup or starts another screen for a result under the same code, and onActivityResult
 * matches that code to refresh the row. Changing the avatar is a chain of results: a gallery pick
 * or camera capture, then a square crop that returns a bitmap, which is PNG-encoded,
 * Base64-encoded and sent through SsqApi. The bound flags and photoUri carry state from one step
 * of these flows to the next.
 */
package com.os.soft.osssq.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osauth.pojo.ThirdPartyUser;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.components.RoundImageView;
import com.os.soft.osssq.dialogs.ConfigurableDialog;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.Base64Codec;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.LoginInit;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.config.AuthTypes;
import app.common2.ActivityUtils;
import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.AppContext;
import app.config2.ConfigIds;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class ContentMineActivity extends OSSsqBaseActivity {

    /**
     * Codes 4 to 6 drive the avatar chain and 7 to 13 name the rows. A row code is also the
     * request code when its row starts another activity, so all ten values must stay distinct for
     * onActivityResult to tell the results apart.
     */
    private static final int REQUEST_PICK_IMAGE = 4;
    private static final int REQUEST_TAKE_PHOTO = 5;
    private static final int REQUEST_CROP_IMAGE = 6;
    private static final int ITEM_NICKNAME_CODE = 7;
    private static final int ITEM_GENDER_CODE = 8;
    private static final int ITEM_PHONE_CODE = 9;
    private static final int ITEM_WECHAT_CODE = 10;
    private static final int ITEM_QQ_CODE = 11;
    private static final int ITEM_WEIBO_CODE = 12;
    private static final int ITEM_PASSWORD_CODE = 13;
    /**
     * Assigned at the end of onCreate and read only from click handlers, so it is set before
     * bindThirdPartyAccount can run.
     */
    UMShareAPI shareAPI;
    /**
     * Set by takePhoto before the camera starts and read back when REQUEST_TAKE_PHOTO returns; the
     * camera writes the full image to this URI, not into the result intent.
     */
    Uri photoUri;
    RoundImageView avatarImage;
    ProgressBar progressBar;
    LinearLayout genderItem;
    LinearLayout wechatItem;
    LinearLayout qqItem;
    LinearLayout weiboItem;
    /**
     * Set to true only by refreshUserInfo when the cached user lists that account type.
     * bindThirdPartyAccount returns early while a flag is true, which matters because
     * setLoading(false) re-enables all three social rows.
     */
    boolean qqBound = false;
    boolean wechatBound = false;
    boolean weiboBound = false;
    Bundle pendingExtras = new Bundle();
    private TitleFragment titleFragment;
    private FrameLayout titleContainer;
    private RelativeLayout userInfoContainer;
    private LinearLayout userInfoBackground;
    private LinearLayout itemContainer;
    private ImageView cameraIcon;
    private LinearLayout nicknameItem;
    private LinearLayout phoneItem;
    private LinearLayout passwordItem;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_mine);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the current login SDK whether this context is logged in before any view work
        // starts.
        LoginSDKManager.getInstance().getCurrentSDK().isLogined(this);
        // The order matters: initViews fills the view fields that every later step dereferences,
        // and the rows must be styled before loadUserInfoIfLogged writes their info text.
        initViews();
        initViewSizes();
        setupAvatarClick();
        loadUserInfoIfLogged();
        shareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; a cancelled pick, capture, crop or edit screen leaves every
        // row as it was. The user is read once here and reused by the row cases below.
        if (resultCode == Activity.RESULT_OK) {
            User user = UserCache.getCurrentUser();
            switch (requestCode) {
                // A gallery pick returns the image URI in the intent. If the intent is null,
                // getData throws inside the try and the user sees the same toast as for a failed
                // crop launch.
                case REQUEST_PICK_IMAGE:
                    try {
                        // Create intent to perform cropping
                        cropImage(data.getData());
                    } catch (Exception ex) {
                        CommonUtils2.showToast(getString(R.string.page_mine_getImage_wrong));
                    }
                    break;
                case REQUEST_TAKE_PHOTO:
                    try {
                        // No intent data is used here because the capture went straight to
                        // photoUri.
                        cropImage(photoUri);
                    } catch (Exception ex) {
                        CommonUtils2.showToast(getString(R.string.page_mine_getImage_wrong));
                    }
                    break;
                case REQUEST_CROP_IMAGE:
                    // Checked before the bitmap is read, so with no network or no cached user the
                    // crop result is dropped and nothing is uploaded.
                    if (!AppContext.isNetworkAvailable() || UserCache.getCurrentUser() == null) {
                        CommonUtils2.showToast(R.string.page_mine_setImageError);
                        break;
                    }

                    // The crop was asked for with return-data set to true, so the cropped bitmap
                    // of at most 280 by 280 arrives as the "data" parcelable extra rather than as
                    // a file.
                    Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                    // A crop screen that answers OK without the image gets the same toast as a
                    // failed pick.
                    if (bitmap == null) {
                        CommonUtils2.showToast(getString(R.string.page_mine_getImage_wrong));
                        break;
                    }
                    //压缩图片
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 100 has no effect; the bytes are
                    // then Base64-encoded into the string the upload request carries.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                    String base64String = Base64Codec.encode(bytes.toByteArray());

                    //提交到服务器
                    AvatarUploadListener listener = new AvatarUploadListener(this, bitmap);
                    // The success listener keeps the bitmap, so the new avatar can be shown
                    // without decoding it again; failures go to the error listener built with this
                    // activity.
                    SsqApi.requestSetImage(base64String, listener, new Response.ErrorListener[]{new AvatarUploadErrorListener(this)});
                    break;
                case ITEM_NICKNAME_CODE:
                    // Reached after ContentNickNameActivity returns OK under code 7. If the cached
                    // user still has no nickname, the row keeps its old text and the login check
                    // below is skipped.
                    if (user == null || UserCache.getCurrentUser().getNickname() == null) {
                        break;
                    }
                    ((TextView) nicknameItem.findViewById(R.id.mine_item_info)).setText(user.getNickname());
                    checkLoginThenRun(-1);
                    break;
                case ITEM_GENDER_CODE:
                    if (user == null) {
                        break;
                    }
                    ((TextView) genderItem.findViewById(R.id.mine_item_info)).setText(AuthTypes.Gender.fromValue(UserCache.getCurrentUser().getGender()).getLabel());
                    checkLoginThenRun(UserCache.getCurrentUser().getGender());
                    break;
                case ITEM_PHONE_CODE:
                    // After the binding screen returns OK with a cellphone now cached, the row
                    // takes the same dim, arrowless look that refreshUserInfo gives a verified
                    // phone, but it is not disabled here.
                    if (user == null || TextUtils.isEmpty(user.getCellphone()))
                        break;
                    ((TextView) phoneItem.findViewById(R.id.mine_item_info)).setText(String.valueOf(user.getCellphone()));
                    ((TextView) phoneItem.findViewById(R.id.mine_item_info)).setTextColor(getResources().getColor(R.color.text_dim));
                    setArrowVisible(phoneItem, false);
                    break;
                case ITEM_PASSWORD_CODE:
                    // The row changes to the "change password" text only once the cached user has
                    // a non-empty password.
                    if (user == null || StringUtils.isEmpty(user.getPassword()))
                        break;
                    ((TextView) passwordItem.findViewById(R.id.mine_item_info)).setText(getResources().getString(R.string.page_mine_txt_changePassword));
                    ((TextView) passwordItem.findViewById(R.id.mine_item_info)).setTextColor(getResources().getColor(R.color.text_dim));
                    break;
            }
        }

    }

    /**
     * Must run first in onCreate. The TitleFragment is added into mine_titleContainer, which also
     * anchors both popups.
     */
    private void initViews() {
        titleContainer = (FrameLayout) findViewById(R.id.mine_titleContainer);
        avatarImage = (RoundImageView) findViewById(R.id.mine_userImg);
        cameraIcon = (ImageView) findViewById(R.id.mime_camera);

        progressBar = (ProgressBar) findViewById(R.id.mine_progressBar);

        userInfoContainer = (RelativeLayout) findViewById(R.id.mine_userInfo_container);
        itemContainer = (LinearLayout) findViewById(R.id.mine_item_container);
        userInfoBackground = (LinearLayout) findViewById(R.id.mine_userInfo_bg);
        titleFragment = new TitleFragment();
        addFragment(R.id.mine_titleContainer, titleFragment);

        nicknameItem = (LinearLayout) findViewById(R.id.mine_nickname);
        genderItem = (LinearLayout) findViewById(R.id.mine_gender);
        phoneItem = (LinearLayout) findViewById(R.id.mine_phone);
        wechatItem = (LinearLayout) findViewById(R.id.mine_weixin);
        qqItem = (LinearLayout) findViewById(R.id.mine_qq);
        weiboItem = (LinearLayout) findViewById(R.id.mine_weibo);
        passwordItem = (LinearLayout) findViewById(R.id.mine_password);
    }

    private void initViewSizes() {


        // The rest of this method sizes views through ScreenAdapter.scaleInt, using design units
        // rather than pixels.
        titleFragment.setTitle(getResources().getString(R.string.page_mine));

        // 缩放控件
        userInfoBackground.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(230);

        // The avatar is 122 units square inside a 162 by 122 container, and the camera icon sits
        // at left 90 and top 100 units over it.
        userInfoContainer.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(162);
        userInfoContainer.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(122);

        avatarImage.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(122);
        avatarImage.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(122);

        cameraIcon.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(38);
        cameraIcon.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(30);
        ((ViewGroup.MarginLayoutParams) cameraIcon.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(100);
        ((ViewGroup.MarginLayoutParams) cameraIcon.getLayoutParams()).leftMargin = ScreenAdapter.getInstanceCached().scaleInt(90);

        // The progress bar stays in the layout and is shown or hidden by setLoading, updateGender,
        // onPause and onResume.
        LotteryViewStyler.styleLargeProgressBar(progressBar);

        //initiate the response of the LinearLayou
        //ninkname
        styleItemLayout(nicknameItem, R.drawable.img_ninkname, R.string.page_mine_item_nickname, ITEM_NICKNAME_CODE);
        //gender
        styleItemLayout(genderItem, R.drawable.img_gender, R.string.page_mine_item_gender, ITEM_GENDER_CODE);
        //wechat
        styleItemLayout(wechatItem, R.drawable.img_weixin, R.string.page_mine_item_wechat, ITEM_WECHAT_CODE);
        //cellphone
        styleItemLayout(phoneItem, R.drawable.img_phone, R.string.page_mine_item_cellphone, ITEM_PHONE_CODE);
        //qq
        styleItemLayout(qqItem, R.drawable.img_qq, R.string.page_mine_item_qq, ITEM_QQ_CODE);
        //weibo
        styleItemLayout(weiboItem, R.drawable.img_weibo, R.string.page_mine_item_weibo, ITEM_WEIBO_CODE);
        //password
        styleItemLayout(passwordItem, R.drawable.img_password, R.string.page_mine_item_password, ITEM_PASSWORD_CODE);

        ((ViewGroup.MarginLayoutParams) itemContainer.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(12);

        // Only LinearLayout children, meaning the rows, get the 12-unit gap below them; other
        // children of the container keep their layout margins.
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            View itemLayout = itemContainer.getChildAt(i);
            if (itemLayout instanceof LinearLayout) {
                ((ViewGroup.MarginLayoutParams) itemLayout.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(12);
            }
        }

        // Shows the cached avatar bitmap when there is one, otherwise the bundled default;
        // refreshUserInfo may replace it with a downloaded image.
        if (UserCache.getAvatar() != null) {
            avatarImage.setLocalImageBitmap(UserCache.getAvatar());
        } else {
            BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.lt_user_img);
            avatarImage.setLocalImageBitmap(bd.getBitmap());
        }
    }

    /**
     * Styles one profile row by walking its children and picking them out by tag: an "ico" image
     * gets the row icon, a "name" text gets the label, and a nested LinearLayout holds the
     * "indicator" image, the "point" view and the info texts.
     */
    private void styleItemLayout(LinearLayout itemLayout, int iconDrawable, int labelStringId, int itemCode) {
        // Wires the click first, so every row is clickable whatever its child views turn out to
        // be.
        setItemClickListener(itemLayout, itemCode);
        // Uses 32-unit horizontal and 28-unit vertical padding for each row.
        itemLayout.setPadding(ConfigIds.getMargin32(), ScreenAdapter.getInstanceCached().scaleInt(28), ConfigIds.getMargin32(), ScreenAdapter.getInstanceCached().scaleInt(28));
        // Only two levels are visited; views nested deeper keep their layout styling. Text sizes
        // are set with unit 0, which is pixels, so the ConfigIds sizes are already scaled.
        for (int j = 0; j < itemLayout.getChildCount(); j++) {
            View childView = itemLayout.getChildAt(j);
            if (childView instanceof LinearLayout) {
                for (int k = 0; k < ((LinearLayout) childView).getChildCount(); k++) {
                    View info = ((LinearLayout) childView).getChildAt(k);
                    // The instanceof test runs before the tag test, so a non-image view tagged
                    // "indicator" falls through to the later branches.
                    if (info instanceof ImageView && info.getTag() != null && info.getTag().equals("indicator")) {
                        // The small-image size plus a 16-unit left gap keep the indicator apart
                        // from the info text.
                        LotteryViewStyler.setSmallImageSize((ImageView) info);
                        ((ViewGroup.MarginLayoutParams) info.getLayoutParams()).leftMargin = ConfigIds.getSpacing16();
                    } else if (info.getTag() != null && info.getTag().equals("point")) {
                        // The "point" view becomes a 16-unit square with a 16-unit gap on its
                        // right.
                        info.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(16);
                        info.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(16);
                        ((ViewGroup.MarginLayoutParams) info.getLayoutParams()).rightMargin = ConfigIds.getPadding16();
                    } else if (info instanceof TextView) {
                        ((TextView) info).setTextSize(0, ConfigIds.getTextSize28());
                        ((TextView) info).setTextColor(getResources().getColorStateList(R.color.text_dim));
                    }
                }
            } else if (childView instanceof ImageView) {
                // The row's icon is set as the background, not the image source, and sized to 47
                // units with a 32-unit gap on its right.
                if (childView.getTag() != null && childView.getTag().equals("ico")) {
                    ((ImageView) childView).setBackgroundResource(iconDrawable);
                    ((ViewGroup.MarginLayoutParams) childView.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(47);
                    ((ViewGroup.MarginLayoutParams) childView.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(47);
                    ((ViewGroup.MarginLayoutParams) childView.getLayoutParams()).rightMargin = ConfigIds.getMargin32();
                }
            } else if (childView instanceof TextView) {
                ((TextView) childView).setTextSize(0, ConfigIds.getTextSize28());
                // All direct text children get the 28 size, but only the one tagged "name" gets
                // the light color and the label string.
                if (childView.getTag() != null && childView.getTag().equals("name")) {
                    ((TextView) childView).setTextColor(getResources().getColorStateList(R.color.text_light));
                    ((TextView) childView).setText(getResources().getString(labelStringId));
                }
            }
        }
    }

    /**
     * The row code is passed into the listener object along with this activity.
     */
    private void setItemClickListener(View view, int index) {
        view.setOnClickListener(new DebouncedIndexClickListener(this, index));
    }

    /**
     * Package-visible so listener classes built with this activity can call it. Rows that need
     * profile data toast an error when no user is cached; the three social rows skip that check.
     */
    final void handleItemClick(int index) {
        User user = UserCache.getCurrentUser();
        switch (index) {
            case ITEM_NICKNAME_CODE:
                if (user == null) {
                    CommonUtils2.showToast(R.string.page_mine_initUserBaseInfo_fail);
                } else {
                    // Example: a nickname tap starts ContentNickNameActivity under request code 7,
                    // and an OK result comes back to the ITEM_NICKNAME_CODE case in
                    // onActivityResult.
                    ActivityUtils.startActivity(this, ContentNickNameActivity.class, ITEM_NICKNAME_CODE);
                }
                break;
            case ITEM_GENDER_CODE:
                if (user == null) {
                    CommonUtils2.showToast(R.string.page_mine_initUserBaseInfo_fail);
                } else {
                    showGenderDialog();
                }
                break;
            // The user is passed in, so the phone handler does its own null check.
            case ITEM_PHONE_CODE:
                handlePhoneItemClick(user);
                break;
            // Each social row maps to its share-media type; bindThirdPartyAccount decides whether
            // a login flow is actually started.
            case ITEM_WECHAT_CODE:
                bindThirdPartyAccount(SHARE_MEDIA.WEIXIN);
                break;
            case ITEM_QQ_CODE:
                bindThirdPartyAccount(SHARE_MEDIA.QQ);
                break;
            case ITEM_WEIBO_CODE:
                bindThirdPartyAccount(SHARE_MEDIA.SINA);
                break;
            case ITEM_PASSWORD_CODE:
                if (user == null) {
                    CommonUtils2.showToast(R.string.page_mine_initUserBaseInfo_fail);
                } else if (user.getVerified()) {
                    ActivityUtils.startActivity(this, ContentChangePasswordActivity.class, ITEM_PASSWORD_CODE);
                } else {
                    showChangePasswordDialog();
                }
                break;
        }
    }

    /**
     * Acts only for unverified users, so a tap by a verified user does nothing here;
     * refreshUserInfo also disables the row in that case.
     */
    void handlePhoneItemClick(User user) {
        if (user == null) {
            CommonUtils2.showToast(R.string.page_mine_initUserBaseInfo_fail);
            return;
        }
        if (!user.getVerified()) {
            Bundle b = new Bundle();
            // Tells the binding screen which activity class comes next, as a Serializable class
            // object.
            b.putSerializable("cellphone_next_page", ContentChangePasswordActivity.class);
            // The known number is passed along only when it is non-empty; both branches start the
            // same screen under request code 9.
            if (!TextUtils.isEmpty(user.getCellphone())) {
                b.putString("cellphone", user.getCellphone());
                ActivityUtils.startActivity(this, ContentBindingMobileActivity.class, b, ITEM_PHONE_CODE);
            } else {
                ActivityUtils.startActivity(this, ContentBindingMobileActivity.class, b, ITEM_PHONE_CODE);
            }
        }
    }

    /**
     * The dialog's positive button is handled by a listener built with this activity.
     */
    private void showChangePasswordDialog() {
        new ConfigurableDialog.Builder(this)
                .setContentRes(R.string.page_changePassword_dialog_messaage)
                .setNegativeTextRes(R.string.page_changePassword_dialog_cancel)
                .setPositiveTextRes(R.string.page_changePassword_dialog_bind)
                .setPositiveListener(new UserInfoClickListener(this))
                .showDialog();
    }

    private void setupAvatarClick() {
        // The listener gets only this activity; showUploadHeadDialog is package-visible so it can
        // be reached from outside this class.
        avatarImage.setOnClickListener(new DebouncedClickListener2(this));
    }

    /**
     * LoginInit.initLogin runs before the login check, and the gender value travels with the
     * callback object: -1 from the nickname path, the cached gender value from the gender path.
     */
    private void checkLoginThenRun(int gender) {
        LoginInit.initLogin();
        CommonUtils.checkLoginAndFireCallback(this, new GenderProfileListener(this, gender));
    }

    /**
     * Without a cached user the rows keep only the labels and icons set in initViewSizes.
     */
    private void loadUserInfoIfLogged() {
        if (UserCache.getCurrentUser() != null) {
            refreshUserInfo();
        }
    }

    /**
     * Fills every row from the cached user. It writes only; clicks are wired earlier and read the
     * cache again when they fire.
     */
    private void refreshUserInfo() {
        User user = UserCache.getCurrentUser();
        if (user != null) {
            //setup userImage
            if (UserCache.getAvatar() != null) {
                avatarImage.setLocalImageBitmap(UserCache.getAvatar());
            } else if (UserCache.getCurrentUser().getImage() != null) {
                // The error and default images are set before any URL, so a failed or empty path
                // still shows the bundled avatar.
                avatarImage.setErrorImageResId(R.drawable.lt_user_img);
                avatarImage.setDefaultImageResId(R.drawable.lt_user_img);
                if (!StringUtils.isEmpty(UserCache.getCurrentUser().getImage())) {
                    // The stored image value is a path appended to the SSO server URL; when it is
                    // empty, no request is made and the default from above stays.
                    avatarImage.setImageUrl(AppContext.ServerConfig.getSsoServerUrl() + UserCache.getCurrentUser().getImage(), ImageLoaderUtils.getLoaderByKey(AppContext.appContext, "imageLoaderKey_Mine"));
                }
            } else {
                avatarImage.setLocalImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.lt_user_img));
            }

            //set user data
            //ninkname
            if (!StringUtils.isEmpty(user.getNickname())) {
                ((TextView) nicknameItem.findViewById(R.id.mine_item_info)).setText(user.getNickname());
            } else {
                ((TextView) nicknameItem.findViewById(R.id.mine_item_info)).setText(getResources().getString(R.string.page_mine_unsetting));
                ((TextView) nicknameItem.findViewById(R.id.mine_item_info)).setTextColor(getResources().getColor(R.color.text_red));
            }
            //gender
            ((TextView) genderItem.findViewById(R.id.mine_item_info)).setText(AuthTypes.Gender.fromValue(UserCache.getCurrentUser().getGender()).getLabel());
            //phone
            if (user.getVerified()) {
                ((TextView) phoneItem.findViewById(R.id.mine_item_info)).setText(String.valueOf(user.getCellphone()));
                ((TextView) phoneItem.findViewById(R.id.mine_item_info)).setTextColor(getResources().getColor(R.color.text_dim));
                // A verified number is final: the row is dimmed, loses its arrow and is disabled,
                // so it ignores taps.
                setArrowVisible(phoneItem, false);
                phoneItem.setEnabled(false);
            } else {
                ((TextView) phoneItem.findViewById(R.id.mine_item_info)).setText(getResources().getString(R.string.page_mine_unbinging));
                ((TextView) phoneItem.findViewById(R.id.mine_item_info)).setTextColor(getResources().getColor(R.color.text_red));
                // An unverified phone row shows the red "unbound" text and stays tappable to start
                // binding.
                setArrowVisible(phoneItem, true);
                phoneItem.setEnabled(true);
            }
            //password
            if (!StringUtils.isEmpty(user.getPassword())) {
                ((TextView) passwordItem.findViewById(R.id.mine_item_info)).setText(getResources().getString(R.string.page_mine_txt_changePassword));
                ((TextView) passwordItem.findViewById(R.id.mine_item_info)).setTextColor(getResources().getColor(R.color.text_dim));
            } else {
                ((TextView) passwordItem.findViewById(R.id.mine_item_info)).setText(getResources().getString(R.string.page_mine_unsetting));
                ((TextView) passwordItem.findViewById(R.id.mine_item_info)).setTextColor(getResources().getColor(R.color.text_red));
            }

            //wechat qq weibo
            List<ThirdPartyUser> tpUsers = user.getThirdPartyUsersList();
            // Each listed third-party account marks its row as bound and disables it. Repeated
            // entries of the same type just set the same state again, and types outside the three
            // cases are left untouched.
            if (tpUsers != null) {
                for (ThirdPartyUser tpu : tpUsers) {
                    AuthTypes.ThirdPartyType partnerType = AuthTypes.ThirdPartyType.fromValue(tpu.getType());
                    switch (partnerType) {
                        case QQ:
                            qqBound = true;
                            ((TextView) qqItem.findViewById(R.id.mine_item_info)).setText(R.string.page_mine_bound);
                            qqItem.setEnabled(false);
                            setArrowVisible(qqItem, false);
                            break;
                        case WeiXin:
                            wechatBound = true;
                            ((TextView) wechatItem.findViewById(R.id.mine_item_info)).setText(R.string.page_mine_bound);
                            wechatItem.setEnabled(false);
                            setArrowVisible(wechatItem, false);
                            break;
                        case SineWeiBo:
                            weiboBound = true;
                            ((TextView) weiboItem.findViewById(R.id.mine_item_info)).setText(R.string.page_mine_bound);
                            weiboItem.setEnabled(false);
                            setArrowVisible(weiboItem, false);
                            break;
                    }
                }
            }

            // A social row that was not marked bound above still has empty info text, which is
            // taken to mean the account is not linked, so it gets the red "unbound" text.
            if (StringUtils.isEmpty(((TextView) wechatItem.findViewById(R.id.mine_item_info)).getText())) {
                ((TextView) wechatItem.findViewById(R.id.mine_item_info)).setTextColor(getResources().getColor(R.color.text_red));
                ((TextView) wechatItem.findViewById(R.id.mine_item_info)).setText(getResources().getString(R.string.page_mine_unbinging));
            }
            if (StringUtils.isEmpty(((TextView) qqItem.findViewById(R.id.mine_item_info)).getText())) {
                ((TextView) qqItem.findViewById(R.id.mine_item_info)).setTextColor(getResources().getColor(R.color.text_red));
                ((TextView) qqItem.findViewById(R.id.mine_item_info)).setText(getResources().getString(R.string.page_mine_unbinging));
            }
            if (StringUtils.isEmpty(((TextView) weiboItem.findViewById(R.id.mine_item_info)).getText())) {
                ((TextView) weiboItem.findViewById(R.id.mine_item_info)).setTextColor(getResources().getColor(R.color.text_red));
                ((TextView) weiboItem.findViewById(R.id.mine_item_info)).setText(getResources().getString(R.string.page_mine_unbinging));
            }

        } else {
            //清空显示

            nicknameItem.findViewById(R.id.mine_item_info).setVisibility(View.GONE);
            // Reached only with no cached user, when all seven info texts are hidden instead of
            // filled.
            genderItem.findViewById(R.id.mine_item_info).setVisibility(View.GONE);
            phoneItem.findViewById(R.id.mine_item_info).setVisibility(View.GONE);
            wechatItem.findViewById(R.id.mine_item_info).setVisibility(View.GONE);
            weiboItem.findViewById(R.id.mine_item_info).setVisibility(View.GONE);
            qqItem.findViewById(R.id.mine_item_info).setVisibility(View.GONE);
            passwordItem.findViewById(R.id.mine_item_info).setVisibility(View.GONE);
        }

    }


    /**
     * Builds a full-screen popup below the title with take-photo, pick-photo and exit buttons over
     * a blank area that can be tapped.
     */
    final void showUploadHeadDialog() {
        View view = View.inflate(this, R.layout.lt_dialog_upload_head_image, null);

        Button take_photo = (Button) view.findViewById(R.id.dialog_upload_head_image_take_photo);
        Button pick_photo = (Button) view.findViewById(R.id.dialog_upload_head_image_pick_photo);
        Button exit = (Button) view.findViewById(R.id.dialog_upload_head_image_exit);
        RelativeLayout empty = (RelativeLayout) view.findViewById(R.id.dialog_upload_head_image_empty);
        LinearLayout content = (LinearLayout) view.findViewById(R.id.dialog_upload_head_image_content);

        //缩放控件
        int tmp = ScreenAdapter.getInstanceCached().scaleInt(12);
        // Uses 16-unit side and 12-unit top and bottom padding; the 12-unit value also spaces the
        // exit button.
        content.setPadding(ScreenAdapter.getInstanceCached().scaleInt(16), tmp, ScreenAdapter.getInstanceCached().scaleInt(16), tmp);
        ((ViewGroup.MarginLayoutParams) exit.getLayoutParams()).topMargin = tmp;
        ((ViewGroup.MarginLayoutParams) take_photo.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(3);

        LotteryViewStyler.styleBottomDialogItem(take_photo, this);
        LotteryViewStyler.styleBottomDialogItem(pick_photo, this);
        LotteryViewStyler.styleBottomDialogItem(exit, this);

        // Spans the screen width and the full height below the anchor, so the blank area covers
        // the rest of the page.
        final PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ScreenAdapter.getInstanceCached().getScreenWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(titleContainer, 0, 0);
        // The animation style is set after the popup is shown, and update() is what applies that
        // change to the window already on screen.
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.update();

        // The content panel slides in from the top on its own, separate from the window animation.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        content.setAnimation(anim);

        // Each listener is given the popup so it can act on the window; the camera and gallery
        // actions themselves are takePhoto and pickImageFromGallery.
        empty.setOnClickListener(new PopupHideListener(this, popupWindow));
        exit.setOnClickListener(new PopupAbortListener(this, popupWindow));
        pick_photo.setOnClickListener(new PopupActionListener(this, popupWindow));
        take_photo.setOnClickListener(new MinePopupConfirmListener(this, popupWindow));
    }

    /**
     * The picked image comes back under REQUEST_PICK_IMAGE, and its URI is then handed to the crop
     * step.
     */
    final void pickImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Creates an empty MediaStore image entry first so the camera has a URI to write into; the
     * entry's URI is kept in photoUri for the result.
     */
    final void takePhoto() {
        ContentValues values = new ContentValues(3);
        // The display name is the current time in milliseconds, stored as a number.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DESCRIPTION, "this is description");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Any insert result, null included, is stored and sent to the camera unchanged.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    // 对头像图片剪切
    private void cropImage(Uri uri) {

        // Asks an external crop screen for a 1:1 crop; the result comes back under
        // REQUEST_CROP_IMAGE.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // The output is scaled to 280 by 280 pixels, which keeps the bitmap returned in the intent
        // small.
        intent.putExtra("outputX", 280);
        intent.putExtra("outputY", 280);
        // With return-data set, the crop screen puts the bitmap in the result intent instead of
        // writing a file, which is what the REQUEST_CROP_IMAGE case reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    /**
     * While loading, the three social rows are disabled so a second login flow cannot start.
     * Turning loading off re-enables them even when they are bound, which leaves the bound flags
     * as the guard.
     */
    void setLoading(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            weiboItem.setEnabled(false);
            wechatItem.setEnabled(false);
            qqItem.setEnabled(false);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            weiboItem.setEnabled(true);
            wechatItem.setEnabled(true);
            qqItem.setEnabled(true);
        }
    }

    /**
     * Maps the share media to the account type used when the binding is recorded, then starts the
     * third-party login unless the account is already bound.
     */
    private void bindThirdPartyAccount(SHARE_MEDIA authtype) {
        AuthTypes.ThirdPartyType tpt;
        switch (authtype) {
            // The default branch covers QQ and any other media passed in, so they are all recorded
            // as QQ.
            default:
                tpt = AuthTypes.ThirdPartyType.QQ;
                if (qqBound) return;
                break;
            case SINA:
                tpt = AuthTypes.ThirdPartyType.SineWeiBo;
                if (weiboBound) return;
                break;
            case WEIXIN:
                tpt = AuthTypes.ThirdPartyType.WeiXin;
                // The install check comes before the bound check, so without the app the toast
                // shows even for a bound account.
                if (!shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    CommonUtils2.showToast(getString(R.string.page_login_msg_weixin_no_Installed));
                    return;
                }
                if (wechatBound) return;
                break;
        }
        // The listener is given the media and account type, so the callback knows which row and
        // flag it concerns.
        shareAPI.doOauthVerify(this, authtype, new ThirdPartyAuthListener(this, authtype, tpt));
    }

    /**
     * Builds the same style of full-screen popup as the avatar dialog, with female, male and
     * cancel buttons.
     */
    private void showGenderDialog() {
        View dialog = View.inflate(this, R.layout.lt_dialog_gender_selector, null);

        Button female = (Button) dialog.findViewById(R.id.dialog_gender_female);
        Button male = (Button) dialog.findViewById(R.id.dialog_gender_male);
        Button cancel = (Button) dialog.findViewById(R.id.dialog_gender_cancel);
        RelativeLayout empty = (RelativeLayout) dialog.findViewById(R.id.dialog_gender_empty);
        LinearLayout content = (LinearLayout) dialog.findViewById(R.id.dialog_gender_content);

        //缩放控件
        int tmp = ScreenAdapter.getInstanceCached().scaleInt(12);
        content.setPadding(ScreenAdapter.getInstanceCached().scaleInt(16), tmp, ScreenAdapter.getInstanceCached().scaleInt(16), tmp);

        LotteryViewStyler.styleBottomDialogItem(cancel, this);
        LotteryViewStyler.styleBottomDialogItem(female, this);
        LotteryViewStyler.styleBottomDialogItem(male, this);

        ((ViewGroup.MarginLayoutParams) cancel.getLayoutParams()).topMargin = tmp;
        ((ViewGroup.MarginLayoutParams) female.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(3);

        // Width, height, outside-touch handling, background and animation follow
        // showUploadHeadDialog line for line.
        final PopupWindow popupWindow = new PopupWindow(dialog);
        popupWindow.setWidth(ScreenAdapter.getInstanceCached().getScreenWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(titleContainer, 0, 0);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.update();

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        content.setAnimation(anim);

        // Each button listener is given the popup window; the two gender listeners are separate
        // classes per choice.
        empty.setOnClickListener(new PopupDismissListener(this, popupWindow));
        female.setOnClickListener(new GenderFemaleListener(this, popupWindow));
        male.setOnClickListener(new GenderMaleListener(this, popupWindow));
        cancel.setOnClickListener(new PopupCloseListener(this, popupWindow));
    }


    /**
     * Expects a cached user, because getCurrentUser() is dereferenced without a check; that holds
     * when the dialog was opened through handleItemClick, which requires one.
     */
    void updateGender(AuthTypes.Gender gender) {
        if (!AppContext.isNetworkAvailable()) {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
        } else if (gender.getValue() != UserCache.getCurrentUser().getGender()) {
            progressBar.setVisibility(View.VISIBLE);
            // The progress bar is shown before the request; the listeners built with this activity
            // get the chosen gender.
            SsqApi.requestUserActionWithBean(gender, new GenderUpdateListener(this, gender), new Response.ErrorListener[]{new GenderUpdateErrorListener(this)});
        }
    }


    /**
     * Hides the progress bar when the screen pauses, so a request still in flight shows no spinner
     * after the user leaves.
     */
    @Override
    protected void onPause() {

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        super.onPause();
    }

    /**
     * Restores the idle state on return, including the three social rows that may have been
     * disabled while a third-party login screen was in front.
     */
    @Override
    protected void onResume() {
        if (progressBar != null) {
            setLoading(false);
        }
        super.onResume();
    }

    /**
     * INVISIBLE rather than GONE keeps the arrow's space, so info texts stay aligned whether or
     * not an arrow shows.
     */
    void setArrowVisible(View item, boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        ((ImageView) item.findViewById(R.id.mine_item_arrow)).setVisibility(visibility);
    }
}
