/*
 * Keeps a set of compound buttons mutually exclusive. The constructor clears each button and
 * routes its clicks through CheckableGroupClickListener to onViewClicked. By the time
 * onViewClicked runs, the button has already toggled itself, so it either makes that button the
 * only checked one or, if the click left nothing checked, checks it again. It then reports the
 * button's final state to the listener. checkById and check reuse this path, and getCheckedId
 * reads back the first checked id.
 */
package com.os.soft.osssq.components;

import android.view.View;
import android.widget.CompoundButton;

import android.support.annotation.NonNull;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.common.base.Optional;
import com.google.common.base.Predicates;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 多个互斥的Checkable组件
 */
public class CheckableGroup<T extends CompoundButton> {
	/** 按钮集合 */
	private final Set<T> buttons;
	/** 点击事件 */
	private final CompoundButton.OnCheckedChangeListener listener;
	
	
	public CheckableGroup(@NonNull List<T> buttons) {
		this(buttons, new EmptyCheckedChangeListener());
	}
	
	public CheckableGroup(@NonNull List<T> buttons, @NonNull CompoundButton.OnCheckedChangeListener listener) {
		// Copying into a HashSet drops duplicates, and iteration order need not follow the list,
		// which affects which match firstMatch returns.
		this.buttons = new HashSet<T>(buttons);
		this.listener = listener;
		
		for ( T button : this.buttons ) {
			button.setChecked(false);
			button.setOnCheckedChangeListener(null);
			button.setOnClickListener(new CheckableGroupClickListener(this));
		}
	}
	
	
	
	void onViewClicked(View view) {
		if ( view instanceof CompoundButton ) {
			CompoundButton button = (CompoundButton)view;
			
			if ( button.isChecked() ) {
				uncheckAll(buttons);
				button.setChecked(true);
			} 
			else {
				//只在有被选中的按钮时，才可取消选择
				if ( Iterables.all(buttons, Predicates.not(new CheckedPredicate(this))) ) {
					button.setChecked(true);
				}
			}
			
			listener.onCheckedChanged(button, button.isChecked());
		}
	}
	
	
	/** 选择指定ID的按钮 */
	public void checkById(int id) {
		Optional<T> buttonWithId = FluentIterable.from(buttons).firstMatch(new IdMatchPredicate(this, id));
		
		if ( buttonWithId.isPresent() ) {
			uncheckAll(buttons);
			buttonWithId.get().setChecked(true);
			// Running the click path afterwards sends the listener a checked value of true for
			// this button.
			onViewClicked(buttonWithId.get());
		}
	}
	
	/** 选择指定按钮 */
	public void check(@NonNull T button) {
		checkById(button.getId());
	}

	/** 取消所有按钮的选择 */
	private static <T extends CompoundButton> void uncheckAll(Collection<T> buttons) {
		for ( T button : buttons ) {
			button.setChecked(false);
		}
	}
	
	
	/** 获取当前选中的按钮ID，如不存在则返回<code>-1</code> */
	public int getCheckedId() {
		return FluentIterable.from(buttons)
				.firstMatch(new CheckedCountPredicate(this))
				.transform(new IdMapper(this))
				.or(-1);
	}
}
