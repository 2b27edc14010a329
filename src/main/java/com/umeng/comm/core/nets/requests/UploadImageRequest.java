/*
 * Builds a multipart POST to "v2/feed/image" for one local image. setImagePath must be called
 * before the parameters are prepared. The request carries no images part when the path is empty or
 * when the configured image compressor returns no bytes.
 */
package com.umeng.comm.core.nets.requests;

import android.net.Uri;
import android.text.TextUtils;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.image.AssetStreams;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.MultipartForm;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.ImageResponse;

public class UploadImageRequest extends Request<ImageResponse> {

    private String imagePath;

    public UploadImageRequest() {
        super(Request.HttpType.POST, "v2/feed/image", null);
    }

    public UploadImageRequest(Listeners.FetchListener<ImageResponse> listener) {
        super(Request.HttpType.POST, "v2/feed/image", listener);
    }

    public void setImagePath(String path) {
        imagePath = path;
    }

    @Override
    protected void prepareParams() {
        if (!TextUtils.isEmpty(imagePath)) {
            AssetStreams stream = CommConfig.getConfig().getImageCompressor();
            String uri = Uri.parse(imagePath).getPath();
            byte[] imageData = stream.readBytes(uri);
            if (imageData.length > 0) {
                params.put("images", new MultipartForm.ImagePart(uri, imageData));
            }
        }
    }

}
