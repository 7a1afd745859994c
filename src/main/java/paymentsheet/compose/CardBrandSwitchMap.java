/*
 * Builds lookup tables at class load that turn enum constants into small case numbers, starting at
 * 1, in the form a Java switch over an enum uses. Only the model.Kind table is published, through
 * $SwitchMap$model$Kind. Entries that are never assigned stay 0, which matches no case and so
 * falls through to a default branch.
 */
package paymentsheet.compose;

public abstract class CardBrandSwitchMap {
    public static final int[] $SwitchMap$model$Kind;

    static {
        // The table is sized to the enum's constant count, so slot i answers for the constant
        // whose ordinal is i; for example kindMap[5] = 2 means the constant at ordinal 5 maps to
        // case 2.
        int[] kindMap = new int[model.Kind.values().length];
        try {
            // Each assignment sits in its own try, so a NoSuchFieldError for one entry still lets
            // the remaining entries be filled.
            kindMap[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            support.KindHelper helper = model.Kind.helper;
            kindMap[5] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            support.KindHelper helper = model.Kind.helper;
            kindMap[34] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$model$Kind = kindMap;
        // The card brand table is built here but not kept in a field.
        int[] brandMap = new int[model.CardEntity.values().length];
        // Brand cases run from Visa as 1 through Unknown as 9 in the order written; any CardEntity
        // constant not listed here keeps 0.
        try {
            brandMap[model.CardEntity.Visa.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            brandMap[model.CardEntity.AmericanExpress.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            brandMap[model.CardEntity.Discover.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            brandMap[model.CardEntity.JCB.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            brandMap[model.CardEntity.DinersClub.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            brandMap[model.CardEntity.MasterCard.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            brandMap[model.CardEntity.UnionPay.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            brandMap[model.CardEntity.CartesBancaires.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            brandMap[model.CardEntity.Unknown.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
