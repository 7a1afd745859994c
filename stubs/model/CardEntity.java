package model;

import cards.Brand;

/** The card brand enum under a second name: hands on to {@link Brand}. */
public final class CardEntity {
    public static final Brand Visa = Brand.Visa;
    public static final Brand AmericanExpress = Brand.AmericanExpress;
    public static final Brand Discover = Brand.Discover;
    public static final Brand JCB = Brand.JCB;
    public static final Brand DinersClub = Brand.DinersClub;
    public static final Brand MasterCard = Brand.MasterCard;
    public static final Brand UnionPay = Brand.UnionPay;
    public static final Brand CartesBancaires = Brand.CartesBancaires;
    public static final Brand Unknown = Brand.Unknown;

    private CardEntity() {
    }

    public static Brand[] values() {
        return Brand.values();
    }
}
