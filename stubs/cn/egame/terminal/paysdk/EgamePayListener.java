// Stand-in for China Telecom's Egame billing SDK (not rebuilt).
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {

	void payCancel(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorInt);

	void paySuccess(Map<String, String> params);
}
