// Stand-in for the Umeng community SDK core (not on Maven Central): finds the app's resources by name; a name the app
// lacks gives 0, "" or null.
package com.umeng.comm.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResFinder {

    public enum ResType {
        ID("id"), LAYOUT("layout"), DRAWABLE("drawable"), STRING("string"), COLOR("color");

        final String typeName;

        ResType(String typeName) {
            this.typeName = typeName;
        }
    }

    private static Context appContext;

    /** Set by CommunityFactory.getCommSDK. */
    public static void init(Context context) {
        if (context != null && appContext == null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }

    public static int getResourceId(ResType type, String name) {
        if (appContext == null) {
            return 0;
        }
        return appContext.getResources().getIdentifier(name, type.typeName, appContext.getPackageName());
    }

    public static int getId(String name) {
        return getResourceId(ResType.ID, name);
    }

    public static int getLayout(String name) {
        return getResourceId(ResType.LAYOUT, name);
    }

    public static String getString(String name) {
        int id = getResourceId(ResType.STRING, name);
        return id == 0 ? "" : appContext.getString(id);
    }

    public static Drawable getDrawable(String name) {
        int id = getResourceId(ResType.DRAWABLE, name);
        return id == 0 ? null : appContext.getDrawable(id);
    }

    public static int getColor(String name) {
        int id = getResourceId(ResType.COLOR, name);
        return id == 0 ? 0 : appContext.getColor(id);
    }
}
