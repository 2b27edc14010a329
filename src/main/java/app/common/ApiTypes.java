/*
 * Defines the result codes a server reply can carry and the network states the app tracks.
 * ResultCode pairs each constant with a number, and fromCode maps a number read from a reply back
 * to its constant, falling back to Default. NetworkType lists the connection kinds, with NoneNet
 * as the no-network value.
 */
package app.common;

public class ApiTypes {
    /**
     * 接口返回码
     * 
     */
    public enum ResultCode {
        Default(-1), Success(0), ParameError(1001), ServerException(1002), HasData(
                1003), Fail(1004),

        // 2***用户相关错误码
        Relogin(2001), PasswordError(2002), UserNameError(2003), UserExist(2005), ResgistError(
                2006), NoRegist(2007), ThirdPartyUserExist(2008), NormalError(
                2009), NewConfirmedPasswordNotConsist(2010), PasswordFormatError(
                2011), EmailFormatError(2012), IllegalOperation(2013), NoBindEmail(
                2014), NoPassword(2015), 
        		CellPhoneExist(2018), SMSCodeInvalid(2019),
        SignError(2020), CellphoneNoVerify(2021), FormatError(2022), SendSmsError(
                2023), SMSCodeError(2024), PasswordEmpty(2025), NicknameExist(
                2026), NicknameIsNumber(2027), SystemReservation(2028),

        // 8***支付/充值/提现相关错误码
        ChargeAmountLimit(8002), InsufficientFunds(8003), IntegralLess(
                8004), IntegralError(8005), BalanceError(8006), FormatAmountError(
                8007), AmountError(8008), WithdrawalRepeat(8009), WithdrewAmountMin(
                8010), WithdrewAmountMax(8011), BeingAudit(8012),
        /**
         * These two are in the 2xxx user range although they are declared after the payment codes;
         * fromCode matches by number, so declaration order does not matter.
         */
        LuckyPlanRealnameExist(2016), FavoritePlanRealnameExist(2017);

        private ResultCode(int code) {
            this.code = code;
        }

        private int code;

        /**
         * 获取错误码对应数字
         * 
         * @return
         */
        public int getCode() {
            return code;
        }

        /**
         * 根据错误码数字转为有符合意义的ResultCode，未知的错误码返回Default
         * 
         * @param code
         * @return
         */
        public static ResultCode fromCode(int code) {
            // Scans the constants in declaration order, and no two constants share a number, so at
            // most one can match. An unknown number such as 9999 gives Default, whose own number
            // is -1.
            for (ResultCode value : values()) {
                if (code == value.getCode()) {
                    return value;
                }
            }
            return Default;
        }
    };
    
    /**
     * 网络状态
     */
    public enum NetworkType{
    	
    	WIFI,CMNET,CMWAP,NoneNet;
    	
    }
}
