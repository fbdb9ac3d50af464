/*
 * Binds the likes-ranking screen's title bar, list and refresh layout from required views by id,
 * and unbind clears all three fields.
 */
package com.obtelix.ledongfb.activity;

import butterknife.ButterKnife;

import com.obtelix.ledongfb.R;

/**
 * 自动生成的ViewBind类
 */
public class GetLikesActivity$$ViewBinder<T extends GetLikesActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// A missing or wrongly typed view makes bind fail, and the description string names the
		// field.
		target.mGetLikesTitle = finder.castView(finder.findRequiredView(source, R.id.get_likes_title,
				"field 'mGetLikesTitle'"), R.id.get_likes_title, "field 'mGetLikesTitle'");
		target.mLv = finder.castView(finder.findRequiredView(source, R.id.get_lv, "field 'mLv'"), R.id.get_lv, "field 'mLv'");
		target.bgaRefresh = finder.castView(finder.findRequiredView(source, R.id.bga_refresh, "field 'bgaRefresh'"),
				R.id.bga_refresh, "field 'bgaRefresh'");
	}
	
	@Override
	public void unbind(T target) {
		// After this the target's view fields are null until the next bind.
		target.mGetLikesTitle = null;
		target.mLv = null;
		target.bgaRefresh = null;
	}
}
