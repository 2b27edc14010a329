// Stand-in for the Umeng community SDK core (not on Maven Central): parts of a multipart upload.
package com.umeng.comm.core.nets;

public class MultipartForm {

    public static class ImagePart {
        public final String name;
        public final byte[] data;

        public ImagePart(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }
}
