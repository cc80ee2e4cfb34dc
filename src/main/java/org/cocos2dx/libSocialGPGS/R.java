package org.cocos2dx.libSocialGPGS;

public final class R {
	public static final class string{
		public static final int gamehelper_app_misconfigured = 0x7f040001;
		public static final int gamehelper_license_failed = 0x7f040002;
		public static final int gamehelper_sign_in_failed = 0x7f040000;
		public static final int gamehelper_unknown_error = 0x7f040003;
	}
}
