/*
 * Copies resultStatus and result out of the map the payment call returns; with a null map both
 * stay null, so callers must handle null from either getter.
 */
package open.pay;

import java.util.Map;

/**
 * 支付宝支付结果，取自 PayTask.payV2 返回的Map
 */
public class PayResult {
    private String resultStatus;  //9000成功，8000处理中
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
