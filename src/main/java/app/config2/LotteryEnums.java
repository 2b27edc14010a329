/*
 * Groups lottery-related enumerations, most of which pair each constant with an int code held in a
 * private field set by the constructor and read by getCode. Each such enum's static fromCode walks
 * values() in declaration order and returns the first constant whose code matches; when nothing
 * matches, some return null and others return a fixed fallback constant, so callers must check
 * which behaviour applies. Several enums turn their code into a string with
 * StringResourceUtils.getIndexedString and a per-enum key, and a few map back from that string or
 * from name(). LotteryChannel also reads a channel list from AppContext.ServerConfig.
 */
package app.config2;

import com.os.soft.osssq.utils.StringResourceUtils;

/**
 * 跟彩票相关的枚举
 *
 */
public class LotteryEnums {

    /**
     * 锁定状态
     */
    public enum LockState {
        /**
         * Carries no int code, unlike the other enums here, so constants can only be identified by
         * name() or ordinal().
         */
        Lock, Unlock, Fixed
    }

    /**
     * Codes run 1 to 5 in declaration order; fromCode returns only the first match, so the codes
     * must stay distinct.
     */
    public enum BestowType {

        /**
         * 消费
         */
        Consume(1),
        /**
         * 赠送
         */
        Bestow(2),

        BestowPk(3),

        NumberUnlocked(4),

        NumberFixed(5);

        private int code;

        private BestowType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Returns null for any code outside 1 to 5, such as 0 or 6, so callers must null-check the
         * result.
         */
        public static BestowType fromCode(int code) {
            for (BestowType nc : BestowType.values()) {
                if (nc.getCode() == code)
                    return nc;
            }

            return null;
        }
    }

    /**
     * 流水类型
     */
    public enum FlowType {

        /**
         * Uses -1 so it cannot collide with the other flow codes; fromCode(-1) returns ALL.
         */
        ALL(-1),

        /**
         * 充值
         */
        CHARGE(0),
        /**
         * 赠送
         */
        PRESENT(1),
        /**
         * 现金充值
         */
        CASH_CHARGE(2),

        /**
         * Codes jump from 3 to 2000 at Consumption; fromCode matches exact values only, so 4
         * through 1999 fall through to the fallback below.
         */
        Income(3),

        /**
         * 消费
         */
        Consumption(2000),
        /**
         * 提现
         */
        Withdraw(2001);

        private int code;

        FlowType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static FlowType fromCode(int code) {
            for (FlowType nc : FlowType.values()) {
                if (code == nc.getCode())
                    return nc;
            }

            // Unmatched codes yield CHARGE rather than null, so fromCode(7) returns CHARGE and an
            // unknown code cannot be told apart from a real code 0 after conversion.
            return CHARGE;
        }
    }

    /**
     * 提现渠道
     *
     */
    public enum WithdrawChannel {
        /**
         * Labels are fixed strings stored in the enum, not looked up through StringResourceUtils
         * like the getDescription methods elsewhere in this file.
         */
        Alipay(0, "支付宝"),
        Bank(1, "银行卡");

        private int code;
        private String label;

        WithdrawChannel(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        public static WithdrawChannel fromCode(int code) {
            for (WithdrawChannel nc : WithdrawChannel.values()) {
                if (code == nc.getCode())
                    return nc;
            }

            // Unknown codes, such as 5, come back as Alipay instead of null.
            return Alipay;
        }
    }

    /**
     * Codes 0 to 2 with fixed labels; fromCode maps any other value, such as -1, to Requested.
     */
    public enum AuditStatus {
        Requested(0, "审核中"),
        Approved(1, "已完成"),
        NotPass(2, "审核未通过");

        private int code;
        private String label;

        AuditStatus(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        public static AuditStatus fromCode(int code) {
            for (AuditStatus nc : AuditStatus.values()) {
                if (code == nc.getCode())
                    return nc;
            }

            return Requested;
        }
    }

    /**
     * 优惠券状态
     */
    public enum CouponStatus {
        /**
         * 未使用
         */
        UnUsed(0, "未使用"),

        /**
         * 已使用
         */
        BeenUsed(1, "已使用"),

        /**
         * 过期
         */
        Expired(2, "已过期"),

        /**
         * 冻结
         */
        Freeze(3, "已冻结");


        private int code;
        private String label;

        CouponStatus(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        public static CouponStatus fromCode(int code) {
            for (CouponStatus nc : CouponStatus.values()) {
                if (code == nc.getCode())
                    return nc;
            }

            // Any unmatched code, such as 4, is treated as UnUsed.
            return UnUsed;
        }
    }

    /**
     * 充值单据状态
     */
    public enum ChargeStatus {
        /**
         * 创建默认值
         */
        Default(-1),

        /**
         * 充值成功
         */
        Success(0),
        /**
         * 订单生成
         */
        OrderCreated(1),
        /**
         * 等待支付
         */
        WaitPay(2),
        /**
         * 充值失败
         */
        Fail(3);

        private int code;

        ChargeStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static ChargeStatus fromCode(int code) {
            for (ChargeStatus nc : ChargeStatus.values()) {
                if (code == nc.getCode())
                    return nc;
            }

            // Unknown codes map to Default, whose code -1 makes getDescription return an empty
            // string, so a bad code ends up as blank text.
            return Default;
        }

        /**
         * 获取单据状态描述，默认值返回空串
         */
        public String getDescription() {
            if (code == -1) {
                return "";
            }

            // For codes 0 to 3, the code and the key "chargeStatus" are passed to
            // getIndexedString.
            return StringResourceUtils.getIndexedString(code, "chargeStatus");
        }
    }

    /**
     * 充值类型
     */
    public enum ChargeType {
        /**
         * ALL has code 0, which is also fromCode's fallback, so an unknown code and a real 0 both
         * become ALL.
         */
        ALL(0),
        WSZF(1),
        DZHK(2),
        /**
         * 支付宝支付
         */
        ZFB(3),
        /**
         * 财付通支付
         */
        CFT(4),
        CZKZF(5),
        /**
         * 现金充值
         */
        XJCZ(6),
        YLYY(7),
        YL(8);

        private int code;

        ChargeType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static ChargeType fromCode(int code) {
            for (ChargeType nc : ChargeType.values()) {
                if (code == nc.getCode())
                    return nc;
            }

            return ALL;
        }

        public String getDescription() {
            // Unlike ChargeStatus, no code is excluded here, so ALL's code 0 is looked up as well.
            return StringResourceUtils.getIndexedString(code, "chargeType");
        }

    }

    /**
     * 支付方式
     */
    public enum PayType {
        /**
         * 余额支付
         */
        balance(0),
        /**
         * 支付宝
         */
        aliPay(1),
        /**
         * 银联
         */
        unionPay(2),
        /**
         * 积分
         */
        integral(3);

        private int code;

        PayType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static PayType fromCode(int code) {
            for (PayType nc : PayType.values()) {
                if (nc.getCode() == code)
                    return nc;
            }

            // Null for anything other than codes 0 to 3.
            return null;
        }

        public String getDescription() {
            return StringResourceUtils.getIndexedString(code, "payType");
        }
    }

    /**
     * 排行类别
     */
    public enum RankingType {
        /**
         * 专家推荐
         */
        Expert(0),
        /**
         * Codes 1 to 8 follow declaration order, and SpeciallyInvited and FreeList continue at 9
         * and 10.
         */
        Red12(1),
        Red20(2),
        RedDan1(3),
        RedDan2(4),
        RedDan3(5),
        Blue3(6),
        Blue5(7),
        Sales(8),
        /**
         * 特邀专家
         */
        SpeciallyInvited(9),

        FreeList(10);

        private int code;

        RankingType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static RankingType fromCode(int code) {
            for (RankingType nc : RankingType.values()) {
                if (nc.getCode() == code)
                    return nc;
            }

            // Returns null for codes outside 0 to 10.
            return null;
        }

        public String getDescription() {
            return StringResourceUtils.getIndexedString(code, "rankingType");
        }
    }

    /**
     * 余额方向
     */
    public enum BalanceDirection {
        /**
         * 收入
         */
        Income(0),
        /**
         * 支出
         */
        Expenditure(1);

        private int code;

        BalanceDirection(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static BalanceDirection fromCode(int code) {
            for (BalanceDirection nc : BalanceDirection.values()) {
                if (code == nc.getCode())
                    return nc;
            }

            // Only 1 maps to Expenditure; every other value, including negatives, is read as
            // Income.
            return Income;
        }
    }

    /**
     * Codes 1 to 18 with no gaps; fromCode, getShareText and getDescription all key off these
     * numbers, so renumbering a constant changes both its text and which int selects it.
     */
    public enum AchievementCode {

        /**
         * 参与预测期数
         */
        ForecastCount(1),
        /**
         * 预测红中
         */
        ForecastRedHit(2),
        /**
         * 预测蓝中
         */
        ForecastBlueHit(3),
        /**
         * 开中总期数
         */
        ForecastAwardCount(4),

        /**
         * 开中总金额
         */
        ForecastAwardMoney(5),
        /**
         * 单期最高开中级别
         */
        MaxAwardLevel(6),
        /**
         * 幸运中奖总次数
         */
        LuckAwardCount(7),
        /**
         * 签到次数
         */
        SingInCount(8),
        /**
         * 累计购买期数
         */
        BoughtCount(9),
        /**
         * 累计派奖次数
         */
        AwardCount(10),
        /**
         * 累计派奖金额
         */
        AwardMoney(11),
        /**
         * 分享次数
         */
        ShareCount(12),
        /**
         * 开奖提醒次数
         */
        RemindCount(13),
        /**
         * 开中首注
         */
        FirstAward(14),
        /**
         * 发言次数
         */
        SpeechCount(15),
        /**
         * 一键投注总次数
         */
        OneKeyBetCount(16),
        /**
         * 收藏总次数
         */
        FavoriteCount(17),

        /**
         * 分享晒成绩总次数
         */
        ShareAchievementCount(18);

        private int code;

        AchievementCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static AchievementCode fromCode(int code) {
            for (AchievementCode nc : AchievementCode.values()) {
                if (nc.getCode() == code)
                    return nc;
            }

            // Null for codes outside 1 to 18.
            return null;
        }

        public String getLookupKey() {
            // Built from the constant name, not the code: ForecastCount gives
            // "AchievementCode_ForecastCount", so renaming a constant changes its key.
            return "AchievementCode_" + name();
        }

        public String getShareText() {
            // Passes the same code as getDescription but under a different resource key, so share
            // text and description come from separate lookups.
            return StringResourceUtils.getIndexedString(code, "achievementCode_Share");
        }

        public String getDescription() {
            return StringResourceUtils.getIndexedString(code, "achievementCode_Description");
        }

    }

    /**
     * 成就项显示类型
     */
    public enum VisibilityType {
        /**
         * 正常显示
         */
        Standard(0),

        /**
         * 隐藏
         */
        Hidden(1);
        private int code;

        VisibilityType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static VisibilityType fromCode(int code) {
            for (VisibilityType nc : VisibilityType.values()) {
                if (nc.getCode() == code)
                    return nc;
            }

            // Null for codes other than 0 and 1.
            return null;
        }
    }

    /**
     * 报表类型
     */
    public enum ReportType {
        /**
         * 中奖排行
         */
        AwardRanking(0),

        /**
         * 预测记录
         */
        ForecastRecord(1),

        /**
         * 开奖详情
         */
        DrawnDetail(2),

        /**
         * 购彩记录
         */
        BoughtRecord(3),

        /**
         * 奖期报表
         */
        IssueReport(4),

        /**
         * 所有成就项
         */
        Achievement(5),

        /**
         * 单个成就项
         */
        SingleAchievement(6);

        private int code;

        ReportType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static ReportType fromCode(int code) {
            for (ReportType nc : ReportType.values()) {
                if (nc.getCode() == code)
                    return nc;
            }

            // Null for codes outside 0 to 6.
            return null;
        }
    }

    /**
     * 过滤条件运算符
     */
    public enum FilterOperator {
        /**
         * Codes start at 1, not 0, so together with fromCode's fallback a 0 reads as GreaterThan.
         */
        GreaterThan(1), LessThan(2), Equal(3), GreaterThanEqual(4), LessThanEqual(
                5);

        private int code;

        private FilterOperator(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static FilterOperator fromCode(int code) {
            for (FilterOperator nc : FilterOperator.values()) {
                if (code == nc.getCode())
                    return nc;
            }

            return GreaterThan;
        }

        public String getDescription() {
            // The resource key is passed exactly as written here and must match the resource name
            // for the lookup to find anything.
            return StringResourceUtils.getIndexedString(code, "algoFilterOpeartor");
        }

        /**
         * 按描述查找，找不到时返回 GreaterThan
         */
        public static FilterOperator fromDescription(String description) {
            // Calls getDescription on each constant until one equals the argument, so one call can
            // repeat up to five lookups; the match is exact and case-sensitive, and a null
            // description throws NullPointerException because equals is invoked on it.
            for (FilterOperator nc : FilterOperator.values()) {
                if (description.equals(nc.getDescription()))
                    return nc;
            }

            return GreaterThan;
        }
    }

    /**
     * 过滤条件左侧类型
     */
    public enum BetType {
        /**
         * 大小比
         */
        DaXiaoBi(1),

        /**
         * 奇偶比
         */
        JiOuBi(2),

        /**
         * 质合比
         */
        ZhiHeBi(3),

        /**
         * 三区比
         */
        SanQuBi(4),

        /**
         * 012比
         */
        $012Bi(5),

        /**
         * 和值
         */
        HeZhi(6),

        /**
         * Codes 1 to 7; fromCode sends any other value to DaXiaoBi.
         */
        PingFen(7);

        private int code;

        private BetType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static BetType fromCode(int code) {
            for (BetType nc : BetType.values()) {
                if (code == nc.getCode())
                    return nc;
            }

            return BetType.DaXiaoBi;
        }

        public String getDescription() {
            return StringResourceUtils.getIndexedString(code, "algoFilterLeftType");
        }

        /**
         * 按描述查找，找不到时返回 DaXiaoBi
         */
        public static BetType fromDescription(String description) {
            // Same scan as FilterOperator.fromDescription: exact, case-sensitive equals against
            // each constant's looked-up string, and description must be non-null.
            for (BetType nc : BetType.values()) {
                if (description.equals(nc.getDescription()))
                    return nc;
            }

            return BetType.DaXiaoBi;
        }

    }

    /**
     * 红蓝类型
     */
    public enum ColorType {
        /**
         * Codes 1 and 2, so 0 or any other value makes fromCode return null.
         */
        Red(1), Blue(2);

        private int code;

        private ColorType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static ColorType fromCode(int code) {
            for (ColorType n : ColorType.values()) {
                if (code == n.getCode())
                    return n;
            }

            return null;
        }

        /**
         * Compares against name() exactly, so "red" or "RED" returns null; unlike valueOf, an
         * unknown name gives null instead of an exception, but a null name throws
         * NullPointerException.
         */
        public static ColorType fromName(String name) {
            for (ColorType n : ColorType.values()) {
                if (name.equals(n.name()))
                    return n;
            }

            return null;
        }
    }

    /**
     * 投注模式
     */
    public enum BetMode {
        /**
         * 单式
         */
        DanShi(0),

        /**
         * 复式
         */
        FuShi(1),

        /**
         * 胆拖
         */
        DanTuo(2);

        private int code;

        private BetMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static BetMode fromCode(int code) {
            for (BetMode n : BetMode.values()) {
                if (code == n.getCode())
                    return n;
            }

            // Null for codes outside 0 to 2.
            return null;
        }
    }

    /**
     * 奖金策略
     */
    public enum AwardStrategy {
        /**
         * 自定义设置
         */
        Custrom(0),

        /**
         * 默认策略
         */
        Default(1),

        /**
         * 平均策略
         */
        Average(2),

        /**
         * 最大奖金策略
         */
        MaxAward(3);

        private int code;

        private AwardStrategy(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static AwardStrategy fromCode(int code) {
            for (AwardStrategy nc : AwardStrategy.values()) {
                if (nc.getCode() == code)
                    return nc;
            }
            // Null for codes outside 0 to 3.
            return null;
        }
    }

    /**
     * 算法选择器类型
     */
    public enum AlgoType {

        Nature(0),

        Conclude(1),

        Composite(2);

        private int code;

        public int getCode() {
            return code;
        }

        private AlgoType(int code) {
            this.code = code;
        }

        public static AlgoType fromCode(int code) {
            for (AlgoType nc : AlgoType.values()) {
                if (nc.getCode() == code)
                    return nc;
            }

            return null;
        }

        /**
         * 算法类型描述
         */
        public String getDescription() {
            // Codes 0 to 2 are looked up under the key "algo".
            return StringResourceUtils.getIndexedString(code, "algo");
        }

        /**
         * Case-sensitive match on the constant name, so "Nature" returns Nature but "nature"
         * returns null; name must be non-null.
         */
        public static AlgoType fromName(String name) {
            for (AlgoType n : values()) {
                if (name.equals(n.name())) {
                    return n;
                }
            }
            return null;
        }
    }

    public enum SourceType {
        /**
         * 普通投注方式
         */
        Manual(0),

        /**
         * 随机投注
         */
        Random(1),

        /**
         * 幸运投注
         */
        Lucky(2),

        /**
         * 加载预测
         */
        Forecast(3),

        /**
         * 轮密值投注
         */
        RotationMatrix(4),

        /**
         * 收藏
         */
        Favorite(5);

        private int code;


        SourceType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * 来源类型描述
         */
        public String getDescription() {
            // Codes 0 to 5 are looked up under the key "sourceType".
            return StringResourceUtils.getIndexedString(code, "sourceType");
        }

        public static SourceType fromCode(int code) {
            for (SourceType nc : SourceType.values()) {
                if (nc.getCode() == code)
                    return nc;
            }

            // Null for codes outside 0 to 5.
            return null;
        }
    }

    public enum CashStatus {
        /**
         * Codes 0 to 3 in declaration order; fromCode returns null for any other value.
         */
        UnCashed(0), Cashed(1), SmallGategered(2), BigAwardGategered(3);

        private int code;

        private CashStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static CashStatus fromCode(int code) {
            for (CashStatus nc : CashStatus.values()) {
                if (nc.getCode() == code)
                    return nc;
            }
            return null;
        }

        /**
         * Exact, case-sensitive comparison with name(); an unknown name returns null and a null
         * name throws NullPointerException.
         */
        public static CashStatus fromName(String name) {
            for (CashStatus n : CashStatus.values()) {
                if (name.equals(n.name()))
                    return n;
            }

            return null;
        }
    }

    /**
     * 购彩渠道
     */
    public enum LotteryChannel {

        Cai88(0),

        YiCaiPiao(1),

        ILeTou(2);

        private int code;

        LotteryChannel(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * 渠道描述
         */
        public String getDescription() {
            // Codes 0 to 2 are looked up under the key "lotteryChannel".
            return StringResourceUtils.getIndexedString(code, "lotteryChannel");
        }

        public static LotteryChannel fromCode(int code) {
            for (LotteryChannel nc : LotteryChannel.values()) {
                if (nc.getCode() == code)
                    return nc;
            }
            // Null for codes outside 0 to 2.
            return null;
        }


        /**
         * 检测该渠道是否在服务端配置的渠道列表中（忽略大小写）
         */
        public boolean isEnabled() {
            // getChannels is called on every check rather than cached here, and a null array
            // leaves every channel disabled.
            String[] channels = AppContext.ServerConfig.getChannels();
            if (channels != null) {
                for (String chl : channels) {
                    // toString is not overridden in this enum, so it yields the constant name; a
                    // configured entry "cai88" enables Cai88, while "Cai 88" does not.
                    if (this.toString().equalsIgnoreCase(chl)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
