// Stand-in for the Xiaomi push SDK's logger interface (not on Maven Central), in the package the
// app imports it from.
package logging;

public interface Logger {

    void setTag(String tag);

    void log(String msg, Throwable t);

    void log(String msg);
}
