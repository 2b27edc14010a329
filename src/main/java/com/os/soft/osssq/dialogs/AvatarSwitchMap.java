/*
 * Fills a lookup table indexed by ImageLoaderUtils.AvatarType ordinal, so MineAva maps to 1,
 * ExpertAva maps to 2 and every other avatar type keeps the default 0.
 */
package com.os.soft.osssq.dialogs;

import com.os.soft.osssq.utils.ImageLoaderUtils;

class AvatarSwitchMap
{

	// 头像类型对应的分支序号
	static final int[] AVATAR_TYPE_CASES = new int[ImageLoaderUtils.AvatarType.values().length];

	static
	{
		// If the constant cannot be resolved at run time, NoSuchFieldError is swallowed and that
		// slot stays 0.
		try
		{
			AVATAR_TYPE_CASES[ImageLoaderUtils.AvatarType.MineAva.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			AVATAR_TYPE_CASES[ImageLoaderUtils.AvatarType.ExpertAva.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
