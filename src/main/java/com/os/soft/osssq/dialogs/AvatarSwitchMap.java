package com.os.soft.osssq.dialogs;

import com.os.soft.osssq.utils.AvatarUtils;

class AvatarSwitchMap
{

	// 头像类型对应的分支序号
	static final int[] AVATAR_TYPE_CASES = new int[AvatarUtils.AvatarType.values().length];

	static
	{
		try
		{
			AVATAR_TYPE_CASES[AvatarUtils.AvatarType.MineAva.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			AVATAR_TYPE_CASES[AvatarUtils.AvatarType.ExpertAva.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
