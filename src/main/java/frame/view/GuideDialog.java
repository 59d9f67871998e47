/*
 * A guide dialog that pages through nine images in a ViewPager, with a row of dots marking the
 * current page and a button that closes it. The image views and dots are built once in onCreate,
 * and the page listener moves the current-page mark as the user swipes. Each show() sizes the
 * window to its content and records in MainConfig that the app has been opened.
 */
package frame.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.view.roundeimageview.RoundedImageView;
import com.elnenor.kidscamera.main.config.MainConfig;

import java.util.ArrayList;
import java.util.List;

public class GuideDialog extends Dialog
{
	//引导图集合
	public static final int[] guideArray = {R.drawable.guid_1, R.drawable.guid_2,
			R.drawable.guid_3, R.drawable.guid_4, R.drawable.guid_5, R.drawable.guid_6,
			R.drawable.guid_7, R.drawable.guid_8, R.drawable.guid_9};
	private static final String[] textArray = {"多种记录方式选择", "萌系视频拍摄", "萌娃拍摄 构图辅助", "专属萌娃贴纸", "发布时光 家庭共同记录",
			"宝贝大事记 可不能错过", "家庭相册 全家齐互动", "家族成员 都在这里", "口令快速邀请"};
	@BindView(R.id.guide_dialog_viewpager)
	ViewPager mViewpager;
	@BindView(R.id.guide_dialog_understand)
	AlphaTextView mUnderstand;
	@BindView(R.id.guide_dialog_dot_container)
	LinearLayout mDotContainer;
	private Context mContext;
	private List<ImageView> mImageViewList;

	public GuideDialog(@NonNull Context context)
	{
		// Uses the KidsCustomDialog style and, when a window exists, the same pop-up animation
		// style as the edit dialog.
		super(context, R.style.KidsCustomDialog);
		this.mContext = context;

		Window window = getWindow();
		if (window != null)
		{
			//dialog弹出动画
			window.setWindowAnimations(R.style.dialog_Anim_Style);
		}

	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_in_app_layout);
		// Binding must follow setContentView, because the annotated fields are looked up in the
		// content just set; initView then relies on those fields.
		ButterKnife.bind(this);
		initView();
	}

	private void initView()
	{
		int margin = (int) mContext.getResources().getDimension(R.dimen.x30);
		mImageViewList = new ArrayList<>();
		// Creates one RoundedImageView per entry in guideArray, each filling the page and
		// center-cropped; only the count matters here, since drawables are set later when pages
		// are created.
		for (int i : guideArray)
		{
			ImageView imageView = new RoundedImageView(mContext);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			imageView.setLayoutParams(params);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			mImageViewList.add(imageView);
		}
		mViewpager.setAdapter(new ViewPagerAdapter());
		mViewpager.setCurrentItem(0);
		mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}

			@Override
			public void onPageSelected(int position)
			{
				changePager(position);

			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
			}
		});
		setDot();
	}

	private void setDot()
	{
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// One params object is shared by every dot, giving each a 10 px right margin.
		params.rightMargin = 10;
		mDotContainer.removeAllViews();
		for (int i : guideArray)
		{
			// 显示引导图的点
			ImageView imageViewDot = new ImageView(mContext);
			imageViewDot.setBackgroundResource(R.drawable.kids_selector_point_dot);
			mDotContainer.addView(imageViewDot);
			imageViewDot.setLayoutParams(params);
		}

		// 第一个点标记为当前页
		ImageView view = (ImageView) mDotContainer.getChildAt(0);
		// A disabled dot marks the current page, so the first dot starts disabled to match page 0.
		view.setEnabled(false);
	}

	private void changePager(int position)
	{
		int childCount = mDotContainer.getChildCount();
		// Dots and pages share indices, so selecting page 2 disables dot 2 and enables all the
		// others.
		for (int i = 0; i < childCount; i++)
		{
			//获取 linerlayout 中的 imageview
			View point = mDotContainer.getChildAt(i);
			if (position == i)
			{
				point.setEnabled(false);
			}
			else
			{
				point.setEnabled(true);
			}
		}
	}

	@Override
	public void show()
	{
		// super.show() comes first so the window exists before it is sized to its content; the
		// first-launch flag below is then written on every show, not only the first.
		super.show();
		Window window = getWindow();
		if (window != null)
		{
			//获取dialog布局的params属性
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(attributes);
		}
		//标记第一次进入app
		MainConfig.getInstance().setIsFirstTimeInApp();
	}


	@OnClick({R.id.guide_dialog_understand})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.guide_dialog_understand:
				dismiss();
				break;
			default:
				break;
		}
	}

	private class ViewPagerAdapter extends PagerAdapter
	{
		@Override
		public int getCount()
		{
			return guideArray.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			// Image views are reused from the list and given their drawable each time a page is
			// created; a position past guideArray yields a fresh view that is not added to the
			// container.
			if (position < guideArray.length)
			{
				// 设置ViewPager当前的view资源
				ImageView imageView = mImageViewList.get(position);
				imageView.setImageResource(guideArray[position]);
				container.addView(imageView);
				return mImageViewList.get(position);
			}
			return new RoundedImageView(mContext);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			// Removal uses the cached view for that position, matching what instantiateItem added.
			if (position < mImageViewList.size())
			{
				container.removeView(mImageViewList.get(position));
			}
		}
	}

}
