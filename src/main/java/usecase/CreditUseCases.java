/*
 * Immutable bundle that gathers the seven repositories of the credit interactor, along with its
 * context, selection holder, mapper and analytics, into a single object. Every field is final and
 * set once in the constructor. Nothing in this class calls into any collaborator, so the order and
 * timing of their use lie wholly with whoever reads the bundle.
 */
package usecase;

import analytics.Analytics;
import mapper.CreditMapper;
import repository.AccountRepository;
import repository.BalanceRepository;
import repository.CreditRepository;
import repository.LoyaltyRepository;
import repository.OfficeRepository;
import repository.PaymentRepository;
import repository.TariffRepository;
import util.ValueHolder;

/** The repositories and helpers that the credit interactor works with. */
public final class CreditUseCases {
    public final AccountRepository accounts;
    public final BalanceRepository balances;
    public final OfficeRepository offices;
    public final UseCaseContext context;
    public final ValueHolder selection;
    public final TariffRepository tariffs;
    public final CreditRepository credits;
    public final PaymentRepository payments;
    public final LoyaltyRepository loyalty;
    public final CreditMapper mapper;
    public final Analytics analytics;

    /**
     * Stores each argument unchanged in the field of the same name, with no null check on any
     * argument.
     */
    public CreditUseCases(AccountRepository accounts, BalanceRepository balances, OfficeRepository offices,
            UseCaseContext context, ValueHolder selection, TariffRepository tariffs, CreditRepository credits,
            PaymentRepository payments, LoyaltyRepository loyalty, CreditMapper mapper, Analytics analytics) {
        this.accounts = accounts;
        this.balances = balances;
        this.offices = offices;
        this.context = context;
        this.selection = selection;
        this.tariffs = tariffs;
        this.credits = credits;
        this.payments = payments;
        this.loyalty = loyalty;
        this.mapper = mapper;
        this.analytics = analytics;
    }
}
