/*
 * Shows a bottom-anchored DialogWrapper with camera, gallery and cancel buttons. The camera and
 * gallery buttons first pass a permission check, then dismiss the dialog and start a system
 * activity with startActivityForResult. The camera flow creates a MediaStore entry, keeps its Uri
 * in cameraUri and uses request code 10086. The gallery flow uses 10000. compressImage queues one
 * file for compression on a serial background executor, and ComressCallback hands the compressed
 * file to listener.
 */
package app.ui.picker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.melvitix.tools.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.util.PermissionUtil;
import app.util.ToastHolder;

import kotlin.jvm.internal.Intrinsics;

import app.track.ClickTracker;

import lib.image.compress.CompressListener;
import lib.image.compress.CompressTask;
import lib.image.compress.Compressor;
import lib.image.compress.FileImageSource;
import lib.image.compress.ImageSource;

/**
 * 图片选择弹窗：支持拍照和从相册选择图片
 *
 * <p>底部弹出式对话框，包含以下按钮：
 * <ul>
 *   <li>拍照 — 调起系统相机拍摄，照片保存到 MediaStore 创建的 URI</li>
 *   <li>从相册选择 — 调起系统图库选择图片</li>
 *   <li>取消 — 关闭弹窗</li>
 * </ul>
 * 压缩图片后通过 [OnImageReadyListener] 返回压缩后的文件
 */
public final class ImagePickerDialog {
    /** 承载当前 Activity 的引用，用于调起系统相机/相册的 startActivityForResult */
    public final Activity activity;

    // 底部弹出对话框包装器
    public final DialogWrapper dialog;
    // 压缩后图片就绪的监听器
    public OnImageReadyListener listener;
    // 请求码（初始为 -1）
    public int pickCode;
    // 相机拍摄图片的 URI（由 MediaStore 创建）
    public Uri cameraUri;
    // 请求码（初始为 -1）
    public int requestCode;
    // 图片路径
    public String imagePath;
    // 状态标记
    public boolean pending;

    /**
     * 图片准备就绪的监听回调
     * 压缩完成后通过此接口将压缩文件回传给调用方
     */
    public interface OnImageReadyListener {
        /**
         * 图片文件已就绪（压缩完成）
         * @param file 压缩后的图片文件
         */
        void onImageReady(File file);
    }

    /**
     * 图片压缩回调：如果压缩成功，通过 listener 通知调用方
     */
    public final class ComressCallback implements CompressListener {
        // 压缩成功
        @Override
        public void onSuccess(File file) {
            // A null file throws. Without a listener the compressed file is dropped.
            Intrinsics.checkNotNullParameter(file, "file");
            if (listener != null) {
                listener.onImageReady(file);
            }
        }

        // 压缩失败（不做额外处理）
        @Override
        public void onError(Throwable th) {
            // Errors are only null-checked and never passed on, so listener receives no call when
            // compression fails.
            Intrinsics.checkNotNullParameter(th, "e");
        }

        // 压缩开始（无操作）
        @Override
        public void onStart() {
        }
    }

    /**
     * 创建图片选择弹窗并绑定按钮点击事件
     *
     * @param activity 当前 Activity
     */
    public ImagePickerDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "a");
        this.activity = activity;
        // 请求码初始化为无效值
        this.requestCode = -1;
        // Both request-code fields start at -1 until something else assigns them.
        this.pickCode = -1;

        // ===== 1. 加载弹窗布局并创建对话框 =====
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_image, null);
        // Throws when inflation gives null, before any click handler is bound.
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(acti…ialog_select_image, null)");
        // Gravity.BOTTOM selects the bottom dialog style. setSize and then apply make the window
        // full width and as tall as its content before the first show.
        DialogWrapper dialog = new DialogWrapper(activity, view, Gravity.BOTTOM);
        dialog.setSize(true, false);
        dialog.apply();
        this.dialog = dialog;

        // ===== 2. 布局中界面组件 =====

        // ===== 2.1 "拍照" 按钮的点击事件 =====
        view.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Tracks the click before the permission check, so taps that only trigger a
                // permission request are tracked as well.
                ClickTracker.trackClick(v);
                // 1. 检查并申请所需权限
                if (PermissionUtil.instance.checkAndRequestPermissions(activity,
                        PermissionUtil.cameraStoragePermissions, 43096)) {
                    // 2. 先关闭弹窗
                    dialog.dismiss();
                    ImagePickerDialog result = ImagePickerDialog.this;
                    Objects.requireNonNull(result);
                    // 3. 检查外部存储是否可用（挂载）
                    if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
                        // 4. 调起相机拍摄
                        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // 5. 在 MediaStore 中创建一条空记录，获取用于保存图片的 URI
                        ContentValues values = new ContentValues();
                        // Inserting empty ContentValues creates a new image row and returns its
                        // Uri.
                        Uri uri = result.activity.getContentResolver()
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        // Kept in cameraUri because with the "output" extra the camera writes the
                        // photo to that Uri instead of returning it in the result Intent.
                        result.cameraUri = uri;
                        // 6. 将 URI 传递给相机 Intent，拍摄的照片会保存到此 URI
                        captureIntent.putExtra("output", result.cameraUri);
                        // 7. 打开相机应用，请求码 10086
                        Activity resultActivity = result.activity;
                        // Request code 10086 lets the result handling tell a camera result apart
                        // from a gallery result, which uses 10000.
                        resultActivity.startActivityForResult(captureIntent, 10086);
                    } else {
                        // 8. 未检测到存储卡，弹出提示消息
                        Activity toastActivity = result.activity;
                        // Reuses one shared Toast from ToastHolder, creating it on first use. Its
                        // text and duration (0, the short length) are reset before each show, so
                        // repeated taps update the same toast instead of queuing new ones.
                        if (toastActivity != null && !Intrinsics.areEqual("手机未插入内存卡", "")) {
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(toastActivity, "手机未插入内存卡", 0);
                            }
                            Toast toast = ToastHolder.toast;
                            if (toast != null) {
                                toast.setDuration(0);
                            }
                            Toast toast2 = ToastHolder.toast;
                            if (toast2 != null) {
                                toast2.setText("手机未插入内存卡");
                            }
                            Toast toast3 = ToastHolder.toast;
                            if (toast3 != null) {
                                toast3.show();
                            }
                        }
                    }
                }
            }
        });

        // ===== 2.2 "从相册选择" 按钮的点击事件 =====
        view.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Same permission check and request code as the camera button; nothing below runs
                // until it passes.
                ClickTracker.trackClick(v);
                // 1. 检查并申请所需权限
                if (PermissionUtil.instance.checkAndRequestPermissions(activity,
                        PermissionUtil.cameraStoragePermissions, 43096)) {
                    // 2. 关闭弹窗
                    dialog.dismiss();
                    ImagePickerDialog result = ImagePickerDialog.this;
                    Objects.requireNonNull(result);
                    // 3. 构造 ACTION_PICK Intent，指定图片类型的外部存储 URI
                    Intent pickIntent = new Intent("android.intent.action.PICK",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // 4. 启动图库，请求码 10000
                    Activity resultActivity = result.activity;
                    // Starts the gallery with request code 10000; the picked image's Uri comes
                    // back in the result Intent.
                    resultActivity.startActivityForResult(pickIntent, 10000);
                }
            }
        });

        // ===== 2.3 "取消" 按钮的点击事件 =====
        // 点击取消后关闭弹窗
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ClickTracker.trackClick(v);
                // Cancel only closes the dialog, with no permission check and no activity started.
                dialog.dismiss();
            }
        });
    }

    /**
     * 压缩图片，完成后通过 listener 回调压缩后的文件
     *
     * @param context 上下文
     * @param path    原始图片的文件绝对路径
     */
    public final void compressImage(Context context, String path) {
        // The path is not checked; a File is built even if nothing exists at that path.
        File file = new File(path);
        Compressor.Builder compressor = new Compressor.Builder(context);
        compressor.sources.add(new FileImageSource(compressor, file));
        compressor.listener = new ComressCallback();
        // The task is built from the builder, which carries the single FileImageSource and a
        // ComressCallback as its listener.
        Compressor task = new Compressor(compressor, null);
        Context builderContext = compressor.context;
        List<ImageSource> sources = task.sources;
        // 防御性检查：确保图片文件列表不为空
        if (sources == null ||
                (sources.size() == 0 && task.listener != null)) {
            // An empty source list is reported through onError, but execution continues; the loop
            // below then submits nothing.
            task.listener.onError(new NullPointerException("image file cannot be null"));
        }
        // 遍历待压缩文件列表，逐个提交给串行执行器执行
        Iterator<ImageSource> iterator = task.sources.iterator();
        // Each source is handed to AsyncTask.SERIAL_EXECUTOR, which runs tasks one at a time in
        // submission order on a background thread. It is then removed, so the list is empty once
        // everything is queued.
        while (iterator.hasNext()) {
            ImageSource image = iterator.next();
            AsyncTask.SERIAL_EXECUTOR.execute(new CompressTask(task, builderContext, image));
            iterator.remove();
        }
    }
}
