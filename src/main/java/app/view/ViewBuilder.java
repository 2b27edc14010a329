package app.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.Callable;

import com.google.common.base.Preconditions;
import common.Callback;
import common.Converter;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import common.ViewActions;

/**
 * 利用 {@link Callback} 功能在选定 {@link View} 上应用属性构建工具类。
 */
public class ViewBuilder<T extends View> implements Callback<T> {
  /**
   * Maps the three View visibility constants to readable names for describe. Any other value maps
   * to null.
   */
  private static SparseArray<String> VISIBILITY_NAMES = new SparseArray<String>(3);

  static {
    VISIBILITY_NAMES.append(View.VISIBLE, "VISIBLE");
    VISIBILITY_NAMES.append(View.INVISIBLE, "INVISIBLE");
    VISIBILITY_NAMES.append(View.GONE, "GONE");
  }

  /**
   * When this is null, dimension arguments are used unchanged as pixel values.
   */
  protected Converter<Integer, Integer> converter;

  public void setConverter(Converter<Integer, Integer> converter) {
    this.converter = converter;
  }

  public Converter<Integer, Integer> getConverter() {
    return converter;
  }

  /**
   * 尺寸资源值转换为实际值
   *
   * @param dimensionId 尺寸资源值 Id。
   * @return 实际尺寸值。
   */
  protected int resolveDimension(int dimensionId) {
    // Without a converter the argument is returned as is, so 16 stays 16 px. With a converter, the
    // converter decides what the int means.
    return (converter != null) ? converter.apply(dimensionId) : dimensionId;
  }

  public ViewBuilder() {
    super();
  }

  /**
   * 构造函数
   *
   * @param converter 尺寸资源值转换为实际值使用的 dimension resource to pixel converter。
   */
  public ViewBuilder(Converter<Integer, Integer> converter) {
    super();
    this.converter = converter;
  }

  /**
   * Chains an {@link Callback} instance so that it will be executed each
   * {@link #applyChecked(View)} is invoked.
   */
  private ViewBuilder<T> chain(Callback<T> callback) {
    // Each call returns a new ChainedViewBuilder and leaves this builder unchanged. The new
    // builder carries the same converter.
    Preconditions.checkNotNull(callback);
    return new ChainedViewBuilder(this, converter, callback);
  }

  /**
   * Sets successive {@link View#setVisibility(int)} calls to apply
   */
  public ViewBuilder<T> visibility(int visibility) {
    // Actions are built with this builder as their owner, so their size values go through this
    // builder's resolveDimension.
    return chain(ViewActions.<T>action(this, new VisibilityAction(this, visibility)));
  }

  /**
   * Sets successive {@link View#setPadding(int, int, int, int)} calls to apply
   */
  public ViewBuilder<T> padding(int left, int top, int right, int bottom) {
    return chain(ViewActions
        .<T>action(this, new PaddingAction(this, left, top, right, bottom)));
  }

  public ViewBuilder<T> paddingLeft(int padding) {
    return chain(ViewActions.<T>action(this, new SidePaddingAction(this, 0, padding)));
  }

  public ViewBuilder<T> paddingRight(int padding) {
    return chain(ViewActions.<T>action(this, new SidePaddingAction(this, 2, padding)));
  }

  public ViewBuilder<T> paddingBottom(int padding) {
    return chain(ViewActions.<T>action(this, new SidePaddingAction(this, 3, padding)));
  }

  /**
   * Sets successive {@link View#setPadding(int, int, int, int)} calls to apply
   */
  public ViewBuilder<T> paddingAll(int padding) {
    return chain(ViewActions
        .<T>action(this, new PaddingAllAction(this, padding)));
  }

  /**
   * 设置左边空白尺寸资源值ID。否则需要调用方法前，请确定 {@link View#getLayoutParams()}
   * 返回的类型为 {@link ViewGroup.MarginLayoutParams}
   *
   * @param marginLeft 空白尺寸值资源ID。
   * @return 返回建造者本身。
   */
  public ViewBuilder<T> marginLeft(int marginLeft) {
    return chain(ViewActions
        .<T>action(this, new MarginLeftAction(this, marginLeft)));
  }

  /**
   * 设置上边空白尺寸资源值ID。{@link View#getLayoutParams()}
   * 返回的类型为 {@link ViewGroup.MarginLayoutParams}。
   *
   * @param marginTop 空白尺寸值资源ID。
   * @return 返回建造者本身。
   */
  public ViewBuilder<T> marginTop(int marginTop) {
    return chain(ViewActions
        .<T>action(this, new MarginTopAction(this, marginTop)));
  }

  /**
   * 设置右边空白尺寸资源值ID。否则需要调用方法前，请确定 {@link View#getLayoutParams()}
   * 返回的类型为 {@link ViewGroup.MarginLayoutParams}。
   *
   * @param marginRight 空白尺寸值资源ID。
   * @return 返回建造者本身。
   */
  public ViewBuilder<T> marginRight(int marginRight) {
    return chain(ViewActions
        .<T>action(this, new MarginRightAction(this, marginRight)));
  }

  /**
   * 设置底部空白尺寸资源值ID。否则需要调用方法前，请确定 {@link View#getLayoutParams()}
   * 返回的类型为 {@link ViewGroup.MarginLayoutParams}
   *
   * @param marginBottom 空白尺寸值资源ID。
   * @return 返回建造者本身。
   */
  public ViewBuilder<T> marginBottom(int marginBottom) {
    return chain(ViewActions
        .<T>action(this, new MarginBottomAction(this, marginBottom)));
  }

  /**
   * 设置上下左右四个方向空白尺寸资源值ID。否则需要调用方法前，请确定 {@link View#getLayoutParams()}
   * 返回的类型为 {@link ViewGroup.MarginLayoutParams}。
   *
   * @param left   左边空白尺寸。
   * @param top    上边空白尺寸。
   * @param right  右边空白尺寸。
   * @param bottom 底部空白尺寸。
   * @return 返回建造者本身。
   */
  public ViewBuilder<T> margins(int left, int top, int right, int bottom) {
    return chain(ViewActions
        .<T>action(this, new MarginsAction(this, left, top, right, bottom)));
  }

  /**
   * Sets successive {@link ViewGroup.LayoutParams#height} calls. Please ensure
   * that the {@link View} used by each of successive ViewBuilder has {@link ViewGroup.LayoutParams}, or you may
   * receive a {@link NullPointerException}.
   */
  public ViewBuilder<T> height(int height) {
    return chain(ViewActions
        .<T>action(this, new HeightAction(this, height)));
  }

  /**
   * Sets successive {@link ViewGroup.LayoutParams#width} calls. Please ensure
   * that the {@link View} used by each of successive ViewBuilder has {@link ViewGroup.LayoutParams}, or you may
   * receive a {@link NullPointerException}.
   */
  public ViewBuilder<T> width(int width) {
    return chain(ViewActions
        .<T>action(this, new WidthAction(this, width)));
  }

  /**
   * Sets successive {@link ViewGroup.LayoutParams#height} calls. Please ensure
   * that the {@link View} used by each of successive ViewBuilder has {@link ViewGroup.LayoutParams},
   * or you may receive a {@link NullPointerException}.
   */
  public ViewBuilder<T> heightRes(int dimensionId) {
    return chain(ViewActions
        .<T>action(this, new HeightResAction(this, dimensionId)));
  }

  /**
   * Sets successive {@link ViewGroup.LayoutParams#width} calls. Please ensure
   * that the {@link View} used by each of successive ViewBuilder has {@link ViewGroup.LayoutParams},
   * or you may receive a {@link NullPointerException}.
   */
  public ViewBuilder<T> widthRes(int dimensionId) {
    return chain(ViewActions
        .<T>action(this, new WidthResAction(this, dimensionId)));
  }

  /**
   * Sets successive {@link View#setEnabled(boolean)} calls.
   */
  public ViewBuilder<T> enabled(boolean enabled) {
    return chain(ViewActions.<T>action(this, new EnabledAction(this, enabled)));
  }

  /**
   * Sets successive {@link View#setBackgroundColor(int)} calls.
   */
  public ViewBuilder<T> backgroundColor(int color) {
    return chain(ViewActions.<T>action(this, new BackgroundColorAction(
        this, color)));
  }

  /**
   * Sets successive {@link View#setBackgroundDrawable(Drawable)} calls.
   */
  @SuppressWarnings("deprecation")
  @Deprecated
  public ViewBuilder<T> backgroundDrawable(Drawable drawable) {
    return chain(ViewActions.<T>action(this, new BackgroundDrawableAction(
        this, drawable)));
  }

  /**
   * Sets successive {@link View#setBackgroundResource(int)} calls.
   */
  public ViewBuilder<T> backgroundResource(int backgroundResource) {
    return chain(ViewActions.<T>action(this, new BackgroundResourceAction(
        this, backgroundResource)));
  }

  /**
   * Adds an {@link View.OnClickListener} to the successive Views.
   */
  public ViewBuilder<T> onClick(View.OnClickListener listener) {
    // A null listener is rejected here, when the builder is set up, not later when it is applied.
    Preconditions.checkNotNull(listener);

    return chain(ViewActions
        .<T>action(this, new ClickListenerAction(this, listener)));
  }

  /**
   * Adds an {@link Callback} to be run.
   */
  public ViewBuilder<T> addAction(Callback<T> action) {
    return chain(ViewActions
        .<T>action(this, Preconditions.checkNotNull(action)));
  }

  /**
   * Adds a default {@link View.OnClickListener} implementation to the successive Views that
   * logs the state of the {@link View}.
   */
  public ViewBuilder<T> logState() {
    // Clicks on the target views then log describe output. This replaces any click listener set
    // earlier on those views.
    return onClick(new LogClickListener<T>(this));
  }

  /**
   * Return a simple textual representation of the current View view.
   *
   * @param t The View view.
   * @return Returns a simple textual representation of the View view.
   */
  protected String describe(T t) {
    // Requires layout params of type MarginLayoutParams. Other types throw ClassCastException, and
    // null throws NullPointerException.
    int[] padding = new int[] { t.getPaddingLeft(), t.getPaddingTop(),
        t.getPaddingRight(), t.getPaddingBottom() };
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)t.getLayoutParams();
    int[] margins = new int[] { lp.leftMargin, lp.topMargin, lp.rightMargin,
        lp.bottomMargin };
    int width = lp.width;
    int height = lp.height;
    int visibility = t.getVisibility();

    return MoreObjects
        .toStringHelper(t.getClass().getSimpleName())
        .add("size:[w,h]", new int[] { width, height })
        .add("padding:[l,t,r,b]", padding)
        .add("margins:[l,t,r,b]", margins)
        .add("visibility", VISIBILITY_NAMES.get(visibility))
        .add("isEnbled", t.isEnabled()).toString();
  }

  /**
   * Checks {@link View}, and then applies the current ViewBuilder onto the {@link View}.
   */
  public void applyChecked(T t) {
    // Layout params are checked first because the size and margin actions write into them.
    Preconditions.checkNotNull(t);
    Preconditions.checkArgument(t.getLayoutParams() != null,
        "t.getLayoutParams() == null");

    // The base apply does nothing, so only a subclass makes this call have an effect.
    apply(t);
  }

  /**
   * Applies current ViewBuilder onto an array of {@link View}.
   */
  public void applyToAll(T... ts) {
    Preconditions.checkNotNull(ts);
    // Views are handled in order. If one view fails, the loop stops, and the views before it keep
    // their changes.
    for (T t : ts) {
      applyChecked(t);
    }
  }

  /**
   * Applies current ViewBuilder onto an {@link List} of {@link View}.
   */
  public void applyToList(List<T> ts) {
    Preconditions.checkNotNull(ts);
    for (T t : ts) {
      applyChecked(t);
    }
  }

  /**
   * 查找指定的Activity View对象并应用当前ViewBuilder。
   */
  public void applyToActivityId(Activity activity, int id) {
    Preconditions.checkNotNull(activity);

    applyFound(new ActivityViewFinder<T>(this, activity, id), activity, id);
  }

  /**
   * 查找指定的孩子 View 并应用当前ViewBuilder。
   */
  public void applyToChildId(View view, int id) {
    Preconditions.checkNotNull(view);

    applyFound(new ChildViewFinder<T>(this, view, id), view, id);
  }

  /**
   * 查找指定的到 Activity View s 并应用当前ViewBuilder。
   */
  public void applyToActivityIds(Activity activity, int... ids) {
    // Only the id array is checked here; the activity is checked once per id. An empty array
    // therefore does nothing.
    Preconditions.checkNotNull(ids);

    for (int id : ids) {
      applyToActivityId(activity, id);
    }
  }

  /**
   * 查找指定的孩子 View 并应用当前ViewBuilder。
   */
  public void applyToChildIds(View view, int... ids) {
    Preconditions.checkNotNull(ids);

    for (int id : ids) {
      applyToChildId(view, id);
    }
  }

  private void applyFound(Callable<View> viewFinder, Object owner, int id) {
    View view;
    // The finders only call findViewById, so no checked exception is expected. Any exception that
    // does occur is turned into an AssertionError.
    try {
      view = viewFinder.call();
    }
    catch (Exception e) {
      throw new AssertionError("impossible");
    }
    // findViewById returns null when the id is not found. The messages name the owner class and
    // the id.
    Preconditions.checkNotNull(
        view,
        "please ensure %s.findViewById(%s) can return a valid view object",
        owner.getClass().getName(), id);
    Preconditions
        .checkNotNull(
            view.getLayoutParams(),
            "please ensure View returned by %s.findViewById(%s) owns valid LayoutParams object",
            owner.getClass().getName(), id);

    // Unchecked cast: a view of the wrong type fails later, in whichever action casts it.
    apply((T)view);
  }

  /**
   * The base builder applies nothing; ChainedViewBuilder overrides this method.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void apply(T t) {
  }

}
