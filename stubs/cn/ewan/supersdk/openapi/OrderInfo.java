/*
 * Stand-in for the channel SDK's order: the game ships the real one.
 */
package cn.ewan.supersdk.openapi;

public class OrderInfo {

    private float amount;
    private String orderNo;
    private String productId;
    private String productName;
    private String sign;
    private String extend;
    private int productCount;
    private RoleInfo roleInfo;

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    @Override
    public String toString() {
        return "orderNo=" + orderNo + ", amount=" + amount + ", productId=" + productId
                + ", productName=" + productName + ", productCount=" + productCount
                + ", sign=" + sign + ", extend=" + extend + ", roleInfo=" + roleInfo;
    }
}
