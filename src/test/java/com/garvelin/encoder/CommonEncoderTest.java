/*
 * Checks that CommonEncoder turns the listed model properties into a string request. Each name
 * reads a getter value into the form map, a property that was never set becomes an empty string,
 * and the session token is added as a JSESSIONID cookie.
 */
package com.garvelin.encoder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.garvelin.common.CommonURL;
import com.garvelin.common.LoginInfo;
import com.garvelin.model.LoginModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;
import com.garvelin.volley.RequestType;

/** 编码器把模型的getter变成表单字段，并带上会话cookie(如LoginInfo.loginRequest) */
public class CommonEncoderTest {

	@Test
	public void gettersBecomeFormFields() {
		// The token has to be set before getRequest, because the cookie is built at that point. It
		// is cleared afterwards so that no other test inherits a session.
		LoginInfo.token = "tok";
		LoginModel model = new LoginModel();
		model.setUrl(CommonURL.login);
		model.setUnm("13800000000");
		model.setPwd(GarvelinUtil.MD5("123456"));
		KquRequest<LoginModel> request = new CommonEncoder<LoginModel>().getRequest(model,
				new String[] { "unm", "pwd", "code" });
		LoginInfo.token = "";
		assertEquals(RequestType.stringRequest, request.getType());
		assertEquals(LoginModel.class.getName(), request.getClassName());
		assertEquals(CommonURL.login, request.getUrl());
		assertEquals("13800000000", request.getStringMap().get("unm"));
		assertEquals(GarvelinUtil.MD5("123456"), request.getStringMap().get("pwd"));
		// The "code" property was never set and still appears in the form, as an empty string.
		assertEquals("", request.getStringMap().get("code"));
		assertEquals("JSESSIONID=tok", request.getHeaderMap().get("Cookie"));
	}
}
