/*
 * Lets the user type text and share it through the share kit's one-key panel. The share button
 * trims the input and, when it is not empty, stores it in content and opens the panel with a fixed
 * title, links, image, comment and site name. A per-platform callback then overrides the share
 * parameters for the Wechat, WechatMoments, SinaWeibo and QQ platforms, reading content at that
 * time.
 */
package siji.daolema.cn.siji.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.utils.ToastUtils;

/**
 * 分享
 */
public class ShareActivity extends Activity implements View.OnClickListener {

	private EditText share_et;
	private Button share_btn;
	/**
	 * Trimmed text from the last button press with non-empty input; showShare and its callback
	 * both read it.
	 */
	private String content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		initTitle();
	}
	

	/**
	 *  title部分
	 */
	private void initTitle() {
		findViewById(R.id.header_text).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.header_text);
		findViewById(R.id.header_left_image).setOnClickListener(this);
		title.setText("我要分享");
		findViewById(R.id.header_right_text1).setVisibility(View.GONE);
		initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

		share_et = (EditText) findViewById(R.id.share_et);
		share_btn = (Button) findViewById(R.id.share_btn);

		share_btn.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_btn:
			// Input of only whitespace trims to empty and gets a prompt instead of the panel.
			content = share_et.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				ToastUtils.s("请输入分享的内容");
			}else {
				showShare();
			}
			break;
			case R.id.header_left_image:
				finish();
				break;
		}
	}
	
	private void showShare() {
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 

		// title标题
		oks.setTitle("一键分享");
		//titleUrl是标题的网络链接
		oks.setTitleUrl("http://203.0.113.10");
		//text是分享文本
		oks.setText(content);

		//imageUrl是图片的网络路径
		oks.setImageUrl("https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=3400408441,287899863&fm=173&s=1BA20D8A478757E7069FC5DC0300C0B3&w=640&h=425&img.JPEG");
		//url是分享的链接
		oks.setUrl("http://203.0.113.10");
		//comment是对这条分享的评论
		oks.setComment("我是测试评论文本");
		//site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		//siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://203.0.113.10");
		// Runs for the chosen platform when sharing; values set here replace the defaults given to
		// oks above for that platform only.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
			
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
				//判断如果是微信好友或朋友圈分享，则设置微信分享的参数
        		if (Wechat.NAME.equals(platform.getName()) || WechatMoments.NAME.equals(platform.getName())) {
        			// Wechat and WechatMoments both get share type 4 with the same link, text,
        			// image and title; other platforms keep the defaults unless a check below
        			// matches them.
        			paramsToShare.setShareType(4);
        			paramsToShare.setUrl("http://203.0.113.10");
        			paramsToShare.setText(content);
        			paramsToShare.setImageUrl("https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=3400408441,287899863&fm=173&s=1BA20D8A478757E7069FC5DC0300C0B3&w=640&h=425&img.JPEG");
        			paramsToShare.setTitle("一键分享");
        		}
        		//判断如果是新浪微博分享，则设置新浪微博分享的参数
        		if(SinaWeibo.NAME.equals(platform.getName())) {
                    // SinaWeibo gets the text, link and image again but no title.
                    paramsToShare.setText(content);
                    paramsToShare.setUrl("http://203.0.113.10");
                    paramsToShare.setImageUrl("https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=3400408441,287899863&fm=173&s=1BA20D8A478757E7069FC5DC0300C0B3&w=640&h=425&img.JPEG");
                }
        		//判断如果是QQ分享，则设置QQ分享的参数
        		if(QQ.NAME.equals(platform.getName())) {
        			 // QQ is the only platform here whose title link is set again, alongside its
        			 // title, text, link and image.
        			 paramsToShare.setTitle("一键分享");
                     paramsToShare.setTitleUrl("http://203.0.113.10");
                     paramsToShare.setText(content);
                     paramsToShare.setUrl("http://203.0.113.10");
                     paramsToShare.setImageUrl("https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=3400408441,287899863&fm=173&s=1BA20D8A478757E7069FC5DC0300C0B3&w=640&h=425&img.JPEG");
        		}
			}
		});

		// 启动分享GUI
		oks.show(this);
	}
}
