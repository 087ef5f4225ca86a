/*
 * Fixed labels for the item and shop screens. The unit texts begin with a space so they can follow
 * a number directly, as canPay builds "giá " + price + unit. In the texts ItemDataTest expects,
 * the first stat label names the first stat and the fifth label the fifth.
 */
package unnamed;

/**
 * The labels of the item screens.
 */
final class Texts
{
    static String firstStatLabel() {
        return "Máu";
    }

    static String secondStatLabel() {
        return "Công";
    }

    static String thirdStatLabel() {
        return "Thủ";
    }

    static String fourthStatLabel() {
        return "May mắn";
    }

    static String fifthStatLabel() {
        return "Đồng đội";
    }

    static String alternateBonusText() {
        return "Chỉ số theo cấp";
    }

    static String daysLeftLabel() {
        return "Hạn dùng(";
    }

    static String tierLabel() {
        return "Bậc";
    }

    static String secondaryCommandLabel() {
        return "Trở về";
    }

    static String itemListTitle() {
        return "Cửa hàng";
    }

    static String firstPriceCommandLabel() {
        return "Mua bằng xu";
    }

    static String secondPriceCommandLabel() {
        return "Mua bằng lượng";
    }

    static String firstCurrencyUnit() {
        return " xu";
    }

    static String secondCurrencyUnit() {
        return " lượng";
    }

    static String balanceLabel() {
        return "Tài khoản";
    }

    static String daysUnit() {
        return " ngày";
    }

    static String priceLabel() {
        return "Giá";
    }
}
