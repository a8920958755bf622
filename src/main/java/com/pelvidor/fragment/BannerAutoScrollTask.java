package com.pelvidor.fragment;

/**
 * Advances the banner index by one and wraps around. With 5 banners, 4 goes to 0. Needs at least
 * one banner.
 */
class BannerAutoScrollTask implements Runnable {

	final RecommendNewsFragment fragment;

	BannerAutoScrollTask(RecommendNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		synchronized (fragment.pager) {
			System.out.println((new StringBuilder())
					.append("currentItem: ").append(fragment.currentItem)
					.toString());
			fragment.currentItem = (1 + fragment.currentItem)
					% fragment.banners.size();
			// The pager is not touched here. The handler's message applies currentItem to it.
			fragment.handler.obtainMessage().sendToTarget();
			return;
		}
	}

}
