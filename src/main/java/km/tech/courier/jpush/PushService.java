/*
 * Subclasses the push SDK's JCommonService unchanged, inheriting all its behavior.
 */
package km.tech.courier.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
