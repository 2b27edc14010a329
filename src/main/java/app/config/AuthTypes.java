/*
 * Holds the integer-coded enums sent to and read from the SSO server. Each one maps a constant to
 * its wire value, and fromValue scans values() linearly and falls back to a fixed default for
 * unknown numbers.
 */
package app.config;

public class AuthTypes {
	public enum ThirdPartyType {
		NONE(0), 
		SineWeiBo(1), 
		QQ(2), 
		WeiXin(3);
		private int value;

		public int getValue() {
			return value;
		}

		ThirdPartyType(int value) {
			this.value = value;
		}

		/**
		 * For example, fromValue(3) returns WeiXin, while fromValue(7) matches nothing and returns
		 * NONE.
		 */
		public static ThirdPartyType fromValue(int value) {
			for (ThirdPartyType e : ThirdPartyType.values()) {
				if (value == e.getValue()) {
					return e;
				}
			}
			return NONE;
		}
	}

	public enum IdentifierType{
		NickName(0),
		Cellphone(1),
		Email(2);
		private int value;

		public int getValue() {
			return value;
		}

		IdentifierType(int value) {
			this.value = value;
		}

		/**
		 * Any unmatched value yields NickName.
		 */
		public static IdentifierType fromValue(int value) {
			for (IdentifierType e : IdentifierType.values()) {
				if (value == e.getValue()) {
					return e;
				}
			}
			return NickName;
		}
		/**
		 * The switch uses the numeric value, so keys follow the codes 0, 1 and 2 rather than the
		 * constant names.
		 */
		public String getKey(){
			String key= "";
			switch (value){
				case 0:
					key =  "nickname";
					break;
				case 1:
					key =  "cellphone";
					break;
				case 2:
					key =  "email";
					break;
				default:
					key = "nickname";
					break;
			}
			return key;
		}
	}
	public enum CellphoneStatus {
		CellphoneNotExist(1), CellphoneExist(2), Normal(3);

		private int value;

		public int getValue() {
			return value;
		}

		CellphoneStatus(int value) {
			this.value = value;
		}

		/**
		 * Unknown codes map to Normal. registerUser sends CellphoneNotExist, which is 1.
		 */
		public static CellphoneStatus fromValue(int value) {
			for (CellphoneStatus e : CellphoneStatus.values()) {
				if (value == e.getValue()) {
					return e;
				}
			}
			return Normal;
		}
	}

	public enum Gender
	{
		Female("", 0), Male("", 1);

		private int value;
		private String label;

		public int getValue() {
			return value;
		}
		
		/**
		 * The comparison uses ==, and when nothing matches the result is Female.
		 */
		public static Gender fromLabel(String label) {
			for (Gender e : Gender.values()) {
				if (label == e.getLabel()) {
					return e;
				}
			}
			return Female;
		}
		
		public String getLabel() {
			return label;
		}


		Gender(String label, int value) {
			this.value = value;
			this.label = label;
		}

		/**
		 * setGender sends getValue as a decimal string, and unknown numbers map back to Female.
		 */
		public static Gender fromValue(int value) {
			for (Gender e : Gender.values()) {
				if (value == e.getValue()) {
					return e;
				}
			}
			return Female;
		}
	}
}
