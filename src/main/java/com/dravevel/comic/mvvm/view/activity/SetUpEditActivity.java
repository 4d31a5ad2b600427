/*
 * Provides the profile-edit screen, where a user changes nickname, signature and sex and picks a
 * new avatar image. initView builds the view model, the image uploader and the image picker, and
 * observes the shared user-info live data to fill the form once. initData wires the clicks and
 * text watchers, which reveal the hidden save button when a field differs from the stored profile.
 * Save checks the nickname and sex before calling the view model, and the SaveCallback methods
 * react to its result codes. onActivityResult resolves the picked or captured image to a file path
 * and passes it to the picker's compress step or to the upload listener.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.app.App;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.RoundImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import app.ui.binding2.ProfileEditBinding;
import app.comic.account.DismissClickListener;
import app.ad.SdkInitializer;
import app.ad.StringDecoder;
import app.ad.ToastUtils;
import app.ad.OssUploadCallback;
import app.callback.SaveCallback;
import app.viewmodel.UserProfileViewModel;
import app.ad.store.AdStore;
import app.ui.base.BaseActivity;
import app.ui.base.ViewModelHelper;
import app.ui.event.ErrorEvent;
import app.util.JsonUtil;
import app.ui.picker.DialogWrapper;
import app.ui.picker.ImagePickerDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder; import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.text.CharsKt;

import unnamed.SexSelectClickListener;
import com.dravevel.comic.R;

/**
 * Acts as the SaveCallback for its own view model, so onSaved, onSuccess3 and onError receive the
 * save results.
 */
public final class SetUpEditActivity extends BaseActivity implements SaveCallback {
    /**
     * Assigned in initView; the save click and the upload callback throw an uninitialized-property
     * exception if they run before that.
     */
    public UserProfileViewModel viewModel;
    /**
     * Profile loaded from the first user-info emission; stays null until then, and the save click,
     * text watchers and image listener all do nothing while it is null.
     */
    public UserInfo userInfo;
    /**
     * One-way flag that keeps showSaveButton from acting twice; the code here only ever sets it to
     * true.
     */
    public boolean modified;
    /**
     * Created in initView; its success callback forwards the uploaded result string to the view
     * model.
     */
    public SdkInitializer imageUploader;
    /**
     * Built in initView and read by the avatar click and onActivityResult; onActivityResult skips
     * all work while this is still null.
     */
    public ImagePickerDialog imagePicker;

    /**
     * Handles the back, save and sex views by id; any other id is ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save) {
            // Save does nothing until the profile has loaded.
            if (this.userInfo != null) {
                EditText editText = ((ProfileEditBinding) getBinding()).etNickName;
                String input = editText.getText().toString();
                String empty = "";
                // Spaces are removed before the length check, so "a b" becomes "ab" and passes,
                // while "a " becomes "a" and is rejected with a toast.
                String nickName = StringsKt.replace(input, " ", "", false);
                if (nickName.length() < 2) {
                    String string = getString(R.string.set_up_edit_toast_2);
                    ToastUtils.show(string != null ? StringDecoder.decodeWithSalt(string, "") : empty);
                    return;
                }
                UserInfo info = this.userInfo;
                Intrinsics.checkNotNull(info);
                // A sex of 0 blocks the save with its own toast, so the user must pick a value
                // first.
                if (info.getSex() == 0) {
                    String string2 = getString(R.string.set_up_edit_toast_3);
                    ToastUtils.show(string2 != null ? StringDecoder.decodeWithSalt(string2, "") : empty);
                    return;
                }
                EditText editText2 = ((ProfileEditBinding) getBinding()).etSign;
                String sign = editText2.getText().toString();
                UserProfileViewModel profileViewModel = this.viewModel;
                if (profileViewModel == null) {
                    // Follows the Kotlin lateinit pattern: a missing view model throws here
                    // instead of failing later with a plain null error.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                UserInfo info2 = this.userInfo;
                Intrinsics.checkNotNull(info2);
                // Sends the trimmed nickname, the sex held in userInfo and the raw signature text;
                // the result comes back through onSaved or onSuccess3.
                profileViewModel.onResult(nickName, info2.getSex(), sign);
            }
        } else if (id == R.id.tv_sex) {
            // Inflates the sex dialog and checks its three views in order; i always holds the id
            // being checked, so a missing view is named in the exception.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_sex, null, false);
            int i = R.id.tv_boy;
            TextView textView = (TextView) inflate.findViewById(R.id.tv_boy);
            if (textView != null) {
                i = R.id.tv_cancel_sex;
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_cancel_sex);
                if (textView2 != null) {
                    i = R.id.tv_girl;
                    TextView textView3 = (TextView) inflate.findViewById(R.id.tv_girl);
                    if (textView3 != null) {
                        FrameLayout frameLayout = (FrameLayout) inflate;
                        Activity activity = getActivity();
                        DialogWrapper dialog = new DialogWrapper(activity, frameLayout, 80);
                        dialog.setSize(true, false);
                        dialog.apply();
                        // The boy and girl rows get the same listener type with 0 and 1 as their
                        // first argument; cancel only dismisses the dialog.
                        textView.setOnClickListener(new SexSelectClickListener(0, this, dialog));
                        textView3.setOnClickListener(new SexSelectClickListener(1, this, dialog));
                        textView2.setOnClickListener(new DismissClickListener(dialog));
                        dialog.show();
                        return;
                    }
                }
            }
            // Reached only when one of the dialog's views is missing from the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }

    /**
     * Registers this activity as the click handler and adds watchers that compare the edited text
     * with the loaded profile.
     */
    @Override
    public void initData() {
        ((ProfileEditBinding) getBinding()).tvSave.setOnClickListener(this);
        ((ProfileEditBinding) getBinding()).tvSex.setOnClickListener(this);
        ((ProfileEditBinding) getBinding()).btnBack.setOnClickListener(this);
        // The avatar opens the image picker (the picker was built but nothing showed it).
        ((ProfileEditBinding) getBinding()).avatar.setOnClickListener(v -> imagePicker.dialog.show());
        ((ProfileEditBinding) getBinding()).etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text never reveals save, and neither does text equal to the stored
                // username, such as the value the observer writes in.
                if (!Intrinsics.areEqual(editable.toString(), "")) {
                    UserInfo userInfo = SetUpEditActivity.this.userInfo;
                    if (userInfo != null) {
                        Intrinsics.checkNotNull(userInfo);
                        if (!Intrinsics.areEqual(userInfo.getUsername(), editable.toString())) {
                            SetUpEditActivity.showSaveButton(SetUpEditActivity.this);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        ((ProfileEditBinding) getBinding()).etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule for the signature: only non-empty text that differs from
                // userInfo.getSign() reveals save.
                if (!Intrinsics.areEqual(editable.toString(), "")) {
                    UserInfo userInfo = SetUpEditActivity.this.userInfo;
                    if (userInfo != null) {
                        Intrinsics.checkNotNull(userInfo);
                        if (!Intrinsics.areEqual(userInfo.getSign(), editable.toString())) {
                            SetUpEditActivity.showSaveButton(SetUpEditActivity.this);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
    }

    /**
     * Inflates the layout and looks up each required child in turn; i tracks the current id so the
     * exception names the first missing view.
     */
    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_set_up_edit, null, false);
        int i = R.id.cl_avatar;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.cl_avatar);
        if (constraintLayout != null) {
            i = R.id.et_nick_name;
            EditText editText = (EditText) inflate.findViewById(R.id.et_nick_name);
            if (editText != null) {
                i = R.id.et_sign;
                EditText editText2 = (EditText) inflate.findViewById(R.id.et_sign);
                if (editText2 != null) {
                    i = R.id.fl;
                    FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fl);
                    if (frameLayout != null) {
                        i = R.id.iv_back;
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_back);
                        if (imageView != null) {
                            i = R.id.iv_more_arrow;
                            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_more_arrow);
                            if (imageView2 != null) {
                                i = R.id.riv_avatar;
                                RoundImageView roundImageView = (RoundImageView) inflate.findViewById(R.id.riv_avatar);
                                if (roundImageView != null) {
                                    i = R.id.tv_id;
                                    TextView textView = (TextView) inflate.findViewById(R.id.tv_id);
                                    if (textView != null) {
                                        i = R.id.tv_save;
                                        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_save);
                                        if (textView2 != null) {
                                            i = R.id.tv_sex;
                                            TextView textView3 = (TextView) inflate.findViewById(R.id.tv_sex);
                                            if (textView3 != null) {
                                                // The root view is cast to LinearLayout and all ten
                                                // children are handed to the binding in a fixed
                                                // order.
                                                ProfileEditBinding activitySetUpEditBinding = new ProfileEditBinding((LinearLayout) inflate, constraintLayout, editText, editText2, frameLayout, imageView, imageView2, roundImageView, textView, textView2, textView3);
                                                return activitySetUpEditBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a lookup above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Sets up the header padding, hides save, gets the view model, starts observing the profile
     * and builds the uploader and picker.
     */
    @Override
    public void initView() {
        Activity activity = getActivity();
        FrameLayout frameLayout = ((ProfileEditBinding) getBinding()).fl;
        // Pad the top by the status bar height.
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the status_bar_height dimension is not found, the identifier is 0 and -1 is passed as
        // the top padding.
        frameLayout.setPadding(0, identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setLightStatusBar(true);
        TextView textView = ((ProfileEditBinding) getBinding()).tvSave;
        // The save button stays hidden until showSaveButton sees a change.
        textView.setVisibility(View.GONE);
        // Must run before anything calls onResult or onString, since both the save click and the
        // upload callback read this field.
        this.viewModel = ViewModelHelper.getViewModel(this, UserProfileViewModel.class);
        // Each emission reloads the avatar, but the text fields are filled only on the first one,
        // so edits in progress are not overwritten.
        AdStore.userInfoLive.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Bean bean = (Bean) o;
                SetUpEditActivity activity = SetUpEditActivity.this;
                // userInfo is set before the setText calls, so the text watchers that fire see
                // values equal to the stored ones and keep save hidden.
                if (activity.userInfo == null) {
                    activity.userInfo = (UserInfo) JsonUtil.convertTo(bean.getData(), UserInfo.class);
                    EditText editText = SetUpEditActivity.getBinding(SetUpEditActivity.this).etNickName;
                    UserInfo user = SetUpEditActivity.this.userInfo;
                    Intrinsics.checkNotNull(user);
                    editText.setText(user.getUsername());
                    EditText editText2 = SetUpEditActivity.getBinding(SetUpEditActivity.this).etSign;
                    UserInfo user2 = SetUpEditActivity.this.userInfo;
                    Intrinsics.checkNotNull(user2);
                    editText2.setText(user2.getSign());
                    TextView textView = SetUpEditActivity.getBinding(SetUpEditActivity.this).tvSex;
                    SetUpEditActivity activity1 = SetUpEditActivity.this;
                    UserInfo user3 = activity1.userInfo;
                    Intrinsics.checkNotNull(user3);
                    // The stored sex is turned into a label by getSexLabel: 1 and 2 have their own
                    // strings, and any other value uses a third.
                    textView.setText(SetUpEditActivity.getSexLabel(activity1, user3.getSex()));
                    TextView textView2 = SetUpEditActivity.getBinding(SetUpEditActivity.this).textA;
                    UserInfo user4 = SetUpEditActivity.this.userInfo;
                    Intrinsics.checkNotNull(user4);
                    textView2.setText(user4.getIdnumber());
                }
                // The thumbnail is read by casting bean.getData() directly, unlike the JsonUtil
                // conversion used for the fields above.
                RequestManager requestManager = Glide.with(SetUpEditActivity.this.getActivity());
                UserInfo data = (UserInfo) bean.getData();
                RequestBuilder<Drawable> imageRequestBuilder = requestManager.load(data != null ? data.getThumb() : null);
                // Disk caching is off, so a thumbnail at the same address is fetched again instead
                // of served from the disk cache.
                imageRequestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                imageRequestBuilder.placeholder(R.mipmap.icon_placeholder_head);
                imageRequestBuilder.into(SetUpEditActivity.getBinding(SetUpEditActivity.this).avatar);
            }
        });
        // The uploader's onSuccess passes a non-null string to viewModel.onString; onFailure
        // ignores the error.
        SdkInitializer uploader = new SdkInitializer(getActivity());
        this.imageUploader = uploader;
        Intrinsics.checkNotNull(uploader);
        uploader.callback = new SdkInitializer.InitCallback() {
            @Override
            public void onFailure(String str) {
            }

            @Override
            public void onSuccess(String str) {
                if (str != null) {
                    UserProfileViewModel profileViewModel = SetUpEditActivity.this.viewModel;
                    if (profileViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    profileViewModel.onString(str);
                }
            }
        };
        ImagePickerDialog imagePickerDialog = new ImagePickerDialog(getActivity());
        // pending is set to true here and never changed in this class, so onActivityResult takes
        // the compressImage branch rather than calling the listener directly.
        imagePickerDialog.pending = true;
        // Called with the prepared image file; it builds an object key and starts an asynchronous
        // put through the shared OSS client.
        imagePickerDialog.listener = new ImagePickerDialog.OnImageReadyListener() {
            @Override
            public void onImageReady(File file) {
                // Nothing is uploaded before the profile has loaded.
                if (SetUpEditActivity.this.userInfo != null) {
                    try {
                        UserInfo userInfo = SetUpEditActivity.this.userInfo;
                        Intrinsics.checkNotNull(userInfo);
                        String id = userInfo.getId();
                        Intrinsics.checkNotNull(id);
                        // Integer division buckets users by thousands: id "123456" gives 123, and
                        // the key becomes users/headpic/123/123456/<millis>.png.
                        long j = Long.parseLong(id) / 1000;
                        UserInfo userInfo2 = SetUpEditActivity.this.userInfo;
                        Intrinsics.checkNotNull(userInfo2);
                        // The current time in milliseconds makes each upload's key unique, so a
                        // new avatar never replaces an older object.
                        String str = "users/headpic/" + j + "/" + userInfo2.getId() + "/" + System.currentTimeMillis() + ".png";
                        SdkInitializer imageUploader = SetUpEditActivity.this.imageUploader;
                        Intrinsics.checkNotNull(imageUploader);
                        String path = file.getPath();
                        String appCode = AdStore.appCode;
                        // The bucket name comes from AdStore.appCode, and the local file path is
                        // the source of the put.
                        PutObjectRequest uploadRequest = new PutObjectRequest(appCode, str, path);
                        OSSClient storageClient = App.sdk;
                        Intrinsics.checkNotNull(storageClient);
                        // OssUploadCallback gets the uploader and the key; the uploader's callback
                        // set above is what forwards success to the view model.
                        storageClient.asyncPutObject(uploadRequest, new OssUploadCallback(imageUploader, str));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        this.imagePicker = imagePickerDialog;
    }

    @Override
    public void onError(Throwable th) {
    }

    /**
     * Result code 200 shows a success toast and posts ErrorEvent 111 but keeps the screen open;
     * any other code shows the server's message.
     */
    @Override
    public void onSaved(Bean<Object> bean) {
        if (bean.getCode() == 200) {
            Activity activity = getActivity();
            String string = getString(R.string.set_up_edit_toast);
            ToastUtils.show(activity, string != null ? StringDecoder.decodeWithSalt(string, "") : "");
            // Other screens subscribed on the default EventBus receive this event with code 111
            // and no payload.
            ErrorEvent<Object> event = new ErrorEvent<>(111, null);
            EventBus.getDefault().post(event);
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    /**
     * Like onSaved, but on code 200 it posts the event and then closes the screen, with no toast.
     */
    @Override
    public void onSuccess3(Bean<Object> bean) {
        if (bean.getCode() == 200) {
            ErrorEvent<Object> event = new ErrorEvent<>(111, null);
            EventBus.getDefault().post(event);
            finish();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    /**
     * Maps a sex value to one of three string resources, each passed through StringDecoder; the
     * result is "" if a resource string comes back null.
     */
    public static final String getSexLabel(SetUpEditActivity activity, int sex) {
        String label = "";
        if (sex == 1) {
            String string = activity.getString(R.string.set_up_edit_text);
            if (string != null) {
                label = StringDecoder.decodeWithSalt(string, "");
            }
        } else if (sex == 2) {
            String string2 = activity.getString(R.string.set_up_edit_text_2);
            if (string2 != null) {
                label = StringDecoder.decodeWithSalt(string2, "");
            }
        } else {
            String string3 = activity.getString(R.string.set_up_edit_text_3);
            if (string3 != null) {
                label = StringDecoder.decodeWithSalt(string3, "");
            }
        }
        return label;
    }

    /**
     * Static accessor used by the anonymous observer to reach the binding without repeating the
     * cast.
     */
    public static final ProfileEditBinding getBinding(SetUpEditActivity setUpEditActivity) {
        return (ProfileEditBinding) setUpEditActivity.getBinding();
    }

    /**
     * Reveals save on the first detected change; later calls do nothing because modified stays
     * true.
     */
    public static final void showSaveButton(SetUpEditActivity setUpEditActivity) {
        if (!setUpEditActivity.modified) {
            TextView textView = ((ProfileEditBinding) setUpEditActivity.getBinding()).tvSave;
            textView.setVisibility(View.VISIBLE);
            setUpEditActivity.modified = true;
        }
    }

    /**
     * Handles results only when the picker exists and the result is RESULT_OK (-1); each request
     * code resolves an image path in its own way.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Every throwable, including checked IOException from closing the channels, goes through
        // sneakyThrow, so this override needs no throws clause.
        try {
            super.onActivityResult(i, i2, intent);
            ImagePickerDialog imagePickerDialog = this.imagePicker;
            if (imagePickerDialog != null && i2 == -1) {
                // This branch reads the image URI from the returned intent; if the intent is null,
                // nothing below runs, not even the compress step.
                if (i == 10000) {
                    if (intent != null) {
                        Uri data = intent.getData();
                        imagePickerDialog.cameraUri = data;
                        if (data != null) {
                            Context context = imagePickerDialog.activity;
                            String scheme = data.getScheme();
                            String path;
                            // URIs with no scheme or the file scheme use their path directly;
                            // content URIs are looked up through the _data column; any other
                            // scheme gives no path.
                            if (scheme == null) {
                                path = data.getPath();
                            } else if (Intrinsics.areEqual("file", scheme)) {
                                path = data.getPath();
                            } else if (Intrinsics.areEqual("content", scheme)) {
                                Cursor cursor = context.getContentResolver()
                                        .query(data, new String[]{"_data"}, null, null, null);
                                if (cursor != null) {
                                    int columnIndex;
                                    // A cursor with no rows or without a _data column leaves path
                                    // null, and the cursor is closed in both cases.
                                    if (cursor.moveToFirst() && (columnIndex = cursor.getColumnIndex("_data")) > -1) {
                                        path = cursor.getString(columnIndex);
                                    } else {
                                        path = null;
                                    }
                                    cursor.close();
                                } else {
                                    path = null;
                                }
                            } else {
                                path = null;
                            }
                            if (path != null) {
                                File sourceFile = new File(path);
                                String name = sourceFile.getName();
                                // The suffix runs from the first dot, so "shot.tar.gz" gives
                                // ".tar.gz". Because the suffix starts with the dot, the loop
                                // stops at index 0, and "photo.jpg" is copied as avatar.jpg.
                                String extension = sourceFile.getName().substring(StringsKt.indexOf(sourceFile.getName(), ".", 0, false));
                                // A blank extension keeps the original file name.
                                boolean blank = true;
                                for (int index = 0; index < extension.length(); index++) {
                                    if (!CharsKt.isWhitespace(extension.charAt(index))) {
                                        blank = false;
                                        break;
                                    }
                                }
                                String fileName = !blank ? "avatar" + extension : name;
                                Context context2 = imagePickerDialog.activity;
                                // The copy goes into the app's external Pictures directory, so
                                // later steps always work on a private file rather than the
                                // source.
                                File externalFilesDir = context2.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                String imagePath = new StringBuilder()
                                        .append(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null)
                                        .append("/")
                                        .append(fileName)
                                        .toString();
                                imagePickerDialog.imagePath = imagePath;
                                if (imagePath != null) {
                                    File target = new File(imagePath);
                                    FileChannel fileChannel = null;
                                    FileChannel fileChannel2 = null;
                                    try {
                                        fileChannel = new FileInputStream(sourceFile).getChannel();
                                        fileChannel2 = new FileOutputStream(target).getChannel();
                                        // Copies the whole source in one transfer that starts at
                                        // offset 0, so the target gets every byte of the source.
                                        fileChannel2.transferFrom(fileChannel, 0L, fileChannel.size());
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    } finally {
                                        if (fileChannel != null) {
                                            fileChannel.close();
                                        }
                                        if (fileChannel2 != null) {
                                            fileChannel2.close();
                                        }
                                    }
                                    // After the copy, cameraUri points at the private copy through
                                    // the app's fileprovider authority, replacing the intent's
                                    // original URI.
                                    imagePickerDialog.cameraUri = FileProvider.getUriForFile(imagePickerDialog.activity,
                                            imagePickerDialog.activity.getPackageName() + ".fileprovider", target);
                                }
                            }
                        }
                        // imagePath is either the new copy's path or the value left by an earlier
                        // call when no path could be resolved.
                        if (imagePickerDialog.pending) {
                            String imagePath2 = imagePickerDialog.imagePath;
                            if (imagePath2 != null) {
                                imagePickerDialog.compressImage(imagePickerDialog.activity, imagePath2);
                            }
                        } else {
                            ImagePickerDialog.OnImageReadyListener onImageReadyListener = imagePickerDialog.listener;
                            if (onImageReadyListener != null) {
                                String imagePath3 = imagePickerDialog.imagePath;
                                if (imagePath3 != null) {
                                    onImageReadyListener.onImageReady(new File(imagePath3));
                                }
                            }
                        }
                    }
                } else if (i == 10010) {
                    // This code resolves nothing and uses whatever imagePath already holds.
                    if (imagePickerDialog.pending) {
                        String imagePath4 = imagePickerDialog.imagePath;
                        if (imagePath4 != null) {
                            imagePickerDialog.compressImage(imagePickerDialog.activity, imagePath4);
                        }
                    } else {
                        ImagePickerDialog.OnImageReadyListener onImageReadyListener2 = imagePickerDialog.listener;
                        if (onImageReadyListener2 != null) {
                            String imagePath5 = imagePickerDialog.imagePath;
                            if (imagePath5 != null) {
                                onImageReadyListener2.onImageReady(new File(imagePath5));
                            }
                        }
                    }
                } else if (i == 10086) {
                    // Resolves the URI stored on the picker, using the same scheme rules as above;
                    // if cameraUri is null, the earlier imagePath stays.
                    Uri uri = imagePickerDialog.cameraUri;
                    if (uri != null) {
                        Context context3 = imagePickerDialog.activity;
                        String cameraPath = null;
                        String scheme = uri.getScheme();
                        if (scheme == null) {
                            cameraPath = uri.getPath();
                        } else if (Intrinsics.areEqual("file", scheme)) {
                            cameraPath = uri.getPath();
                        } else if (Intrinsics.areEqual("content", scheme)) {
                            Cursor cursor = context3.getContentResolver()
                                    .query(uri, new String[]{"_data"}, null, null, null);
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex("_data");
                                    if (columnIndex > -1) {
                                        cameraPath = cursor.getString(columnIndex);
                                    }
                                }
                                cursor.close();
                            }
                        }
                        // Any unresolved case stores null here, so the compress or listener step
                        // below is skipped.
                        imagePickerDialog.imagePath = cameraPath;
                    }
                    if (imagePickerDialog.pending) {
                        String imagePath6 = imagePickerDialog.imagePath;
                        if (imagePath6 != null) {
                            imagePickerDialog.compressImage(imagePickerDialog.activity, imagePath6);
                        }
                    } else {
                        ImagePickerDialog.OnImageReadyListener onImageReadyListener3 = imagePickerDialog.listener;
                        if (onImageReadyListener3 != null) {
                            String imagePath7 = imagePickerDialog.imagePath;
                            if (imagePath7 != null) {
                                onImageReadyListener3.onImageReady(new File(imagePath7));
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unwrapped instead of wrapping it in a new exception.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, including checked exceptions from the channel calls, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never throws ClassCastException, and the
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
