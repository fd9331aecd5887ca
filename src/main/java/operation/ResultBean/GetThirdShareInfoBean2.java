/*
 * A flat type with two Strings, data and invitecode, and no nested type. Both stay null until set.
 */
package operation.ResultBean;

public class GetThirdShareInfoBean2 {

    private String data;
    private String invitecode;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }
}
