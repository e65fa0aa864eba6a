package com.welnemex.android.database.account;

import android.database.Cursor;

import arrow.core.Option;

import com.welnemex.android.account.model.Account;
import com.welnemex.android.account.model.AccountAggregationStatus;
import com.welnemex.android.account.model.AccountEnrichment;
import com.welnemex.android.account.model.AccountEnrichmentData;
import com.welnemex.android.account.model.AccountId;
import com.welnemex.android.account.model.AccountStatus;
import com.welnemex.android.account.model.AccountType;
import com.welnemex.android.account.model.RegDConfiguration;
import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.database.framework.AndroidDatabase;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.framework.column.DatabaseColumn;
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.database.framework.util.DaoUtils;
import com.welnemex.android.database.framework.util.DatabaseValueUtil;
import com.welnemex.android.institution.model.InstitutionId;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.Flow;

import static arrow.core.Option.fromNullable;
import static com.welnemex.android.database.account.MappersKt.*;
import static com.welnemex.android.database.framework.table.DatabaseTablesKt.*;
import static com.welnemex.android.database.framework.util.CursorsKt.*;
import static com.welnemex.android.database.framework.util.DatabaseValueUtil.asDatabaseLongValue;

public class SqliteAccountDao implements AccountDao {
    /**
     * Table descriptor that supplies the table name and column list to every query, write and
     * observation. The constructor sets it once.
     */
    private AccountTable mAccountTable;
    /**
     * Source of the database handle. getDatabase asks it on every call rather than keeping a
     * handle in this class.
     */
    private AndroidDatabaseManager mDatabaseManager;

    public SqliteAccountDao(
            AndroidDatabaseManager androidDatabaseManager,
            AccountTable accountTable
    ) {
        mDatabaseManager = androidDatabaseManager;
        mAccountTable = accountTable;
    }

    private AndroidDatabase getDatabase() {
        return mDatabaseManager.getDatabase();
    }

    @Override
    public Flow<Unit> observeContentChanges() {
        // The Unit values carry no data, so a collector must call one of the read methods to see
        // what changed.
        return onContentsChangedFlow(mAccountTable);
    }

    @Override
    public List<Account> readAccounts() {
        // With no extra terms the selection is only the name-is-not-null filter, so rows with a
        // null name are left out and the rest come back ordered by name.
        AccountQuery query = new AccountQuery();
        return consumeCursorAsList(query.execute(), this::toDomain);
    }

    @Override
    public Flowable<List<Account>> observeAccounts() {
        // observingRead receives readAccounts itself, so each emitted list is a full readAccounts
        // result, not a set of changes.
        return observingRead(mAccountTable, this::readAccounts);
    }

    @Override
    public List<Account> readAccountsByIds(List<AccountId> accountIds) {
        AccountQuery query = new AccountQuery();
        // The ids are reduced to their strings and become a single IN-style term with one bound
        // value per id, ANDed after the name filter. An id with no matching row just yields a
        // shorter list.
        query.addAccountWelnemexIdsArgument(CollectionsKt.map(accountIds, AccountId::getId));
        return consumeCursorAsList(query.execute(), this::toDomain);
    }

    @Override
    public List<Account> readInstitutionAccounts(InstitutionId institutionId) {
        AccountQuery query = new AccountQuery();
        query.addInstitutionIdArgument(institutionId);
        // Traced, the selection becomes "<name> IS NOT NULL AND <institution id> =? AND <type>
        // !=?" with arguments [institution id, stored value of BILL_PAY]. The result therefore
        // holds every other account type of that institution.
        query.addNotAccountTypeArgument(AccountType.BILL_PAY);
        return consumeCursorAsList(query.execute(), this::toDomain);
    }

    @Override
    public Account readAccount(AccountId accountId) {
        AccountQuery query = new AccountQuery();
        query.addAccountIdArgument(accountId.getId());
        // Matches on the id column. Callers in this class treat a null result as no stored row:
        // olderFetchedDateThanStored checks for null, and observeAccount wraps the result with
        // fromNullable.
        return consumeCursorAsItem(query.execute(), false, this::toDomain);
    }

    /**
     * One selection term. The condition text is appended directly after the column name and the
     * value becomes its bound argument, so the condition must hold exactly one ? placeholder.
     */
    private static class Argument {
        DatabaseColumn column;
        String condition;
        String value;

        public Argument(DatabaseColumn column, String condition, String value) {
            this.column = column;
            this.condition = condition;
            this.value = value;
        }
    }

    /**
     * Builds a WHERE clause and its arguments in matching order. Terms are only ever added, never
     * removed, so each read creates a fresh instance.
     */
    private class AccountQuery {

        private static final String SEPARATOR = " AND ";

        private String mOrderBy = null;

        /**
         * The selection starts non-empty, so every added term is preceded by AND and the
         * name-is-not-null filter applies to every read built here.
         */
        private String mSelection = AccountTable.NAME + " IS NOT NULL";

        /**
         * Bound values, kept in the same order as the ? placeholders appended to mSelection. The
         * two must stay aligned or values bind to the wrong columns.
         */
        private ArrayList<String> mSelectionArgs = new ArrayList<>();

        private AccountQuery() {
        }

        private void addAccountIdArgument(String welnemexId) {
            addArgument(AccountTable.WELNEMEX_ID, welnemexId);
        }

        private void addAccountWelnemexIdsArgument(List<String> ids) {
            addInArgument(mAccountTable, AccountTable.WELNEMEX_ID, ids);
        }

        private void addShowInAppArgument() {
            // Boolean flags are matched against the bound text "1", here and in the other flag
            // terms.
            addArgument(AccountTable.SHOW_IN_APP, "1");
        }

        private void addShowBalanceAndActivityArgument() {
            addArgument(AccountTable.SHOW_BALANCE_AND_ACTIVITY, "1");
        }

        private void addAccountTypeArgument(AccountType type) {
            // The enum goes through the same toDatabaseValue mapper that updateAccount uses when
            // writing TYPE, then is bound as its decimal string, so the comparison matches stored
            // values.
            addArgument(AccountTable.TYPE, Integer.toString(toDatabaseValue(type)));
        }

        private void addInstitutionIdArgument(InstitutionId institutionId) {
            addArgument(AccountTable.INSTITUTION_WELNEMEX_ID, institutionId.getId());
        }

        private void addCanCreatePaymentsArgument() {
            addArgument(AccountTable.CAN_CREATE_PAYMENTS, "1");
        }

        private void addNotAccountTypeArgument(AccountType type) {
            addNotArgument(AccountTable.TYPE, Integer.toString(toDatabaseValue(type)));
        }

        private Cursor execute() {
            mSelectionArgs.trimToSize(); // Just to make sure we don't waste any extra space
            // An empty selection or argument list is passed to query as null instead of an empty
            // string or array.
            String selection = mSelection.length() > 0 ? mSelection : null;
            String[] selectionArgs = mSelectionArgs.size() > 0
                    ? mSelectionArgs.toArray(new String[mSelectionArgs.size()]) : null;
            String groupBy = null;
            String having = null;
            // When mOrderBy is null, results are sorted by the name column.
            String orderBy = mOrderBy == null ? AccountTable.NAME.toString() : mOrderBy;

            return getDatabase().query(
                    mAccountTable.getName(),
                    mAccountTable.getColumns(),
                    selection,
                    selectionArgs,
                    groupBy,
                    having,
                    orderBy
            );
        }

        private void addArgument(DatabaseColumn column, String value) {
            // Example: the id column with value "a1" appends " AND <id column> =?" to the
            // selection and pushes "a1" onto the arguments.
            addArgument(new Argument(column, " =?", value));
        }

        private void addArgument(Argument argument) {
            // The separator goes in before the term text so that consecutive terms never run
            // together.
            addSeparatorIfNeeded();
            mSelection += argument.column + argument.condition;
            mSelectionArgs.add(argument.value);
        }

        private void addNotArgument(DatabaseColumn column, String value) {
            addArgument(new Argument(column, " !=?", value));
        }

        /**
         * inArgumentConstructor returns a pair. The first part is the clause text, written after
         * the column name with a space; the second part is the values to bind, appended in order
         * so they follow any earlier arguments.
         */
        private void addInArgument(DatabaseTable table, DatabaseColumn field, List<String> values) {
            addSeparatorIfNeeded();
            Pair<String, List<String>> inArgumentInfo =
                    DaoUtils.inArgumentConstructor(values, String::toString);
            mSelection += String.format("%s %s", field.toString(), inArgumentInfo.getFirst());
            mSelectionArgs.addAll(inArgumentInfo.getSecond());
        }

        private void addSeparatorIfNeeded() {
            if (mSelection.length() > 0) mSelection += SEPARATOR;
        }
    }

    /**
     * Each value is read by column name, so the order of columns in the query does not matter, but
     * every column read here must be in the cursor.
     */
    private Account toDomain(Cursor cursor) {
        AccountId welnemexId = new AccountId(getString(cursor, AccountTable.WELNEMEX_ID));

        String name = getString(cursor, AccountTable.NAME);
        String numbers = getString(cursor, AccountTable.NUMBERS);
        // Dates are stored as longs and converted back here. The nullable date readers return null
        // for absent values, which the write paths store through fromNullable.
        Instant fetchedDate = getInstantFromLong(cursor, AccountTable.FETCHED_DATE);
        AccountAggregationStatus aggregationStatus =
                toAccountAggregationStatus(getInt(cursor, AccountTable.AGGREGATION_STATUS));
        AccountStatus accountStatus =
                toAccountStatus(getInt(cursor, AccountTable.ACCOUNT_STATUS));
        LocalDate availableUntilDate =
                getNullableLocalDateFromLong(cursor, AccountTable.AVAILABLE_UNTIL_DATE);
        // Optional text columns come back as Option, so an absent value stays None instead of
        // becoming null.
        Option<String> accountHolderName = getOptionString(cursor, AccountTable.ACCOUNT_HOLDER_NAME);

        AccountType type = toAccountType(getInt(cursor, AccountTable.TYPE));
        Option<String> subType = getOptionString(cursor, AccountTable.SUB_TYPE);

        boolean canCreatePayments = getBoolean(cursor, AccountTable.CAN_CREATE_PAYMENTS);
        boolean canTransferFrom = getBoolean(cursor, AccountTable.CAN_TRANSFER_FROM);
        boolean hasRewards = getBoolean(cursor, AccountTable.HAS_REWARDS);
        InstitutionId institutionId = new InstitutionId(getString(cursor, AccountTable.INSTITUTION_WELNEMEX_ID));
        boolean showInApp = getBoolean(cursor, AccountTable.SHOW_IN_APP);
        boolean showBalanceAndActivity = getBoolean(cursor, AccountTable.SHOW_BALANCE_AND_ACTIVITY);
        boolean lowFundsAlertEnabled = getBoolean(cursor, AccountTable.LOW_FUNDS_ALERT_ENABLED);
        // The threshold is parsed directly, so null or non-numeric stored text throws and fails
        // the whole read. It is written with BigDecimal.toString, which this constructor parses
        // back exactly; for example, "25.00" keeps scale 2.
        BigDecimal lowFundsAlertThreshold =
                new BigDecimal(getString(cursor, AccountTable.LOW_FUNDS_ALERT_THRESHOLD));
        Option<Integer> sortIndex = getOptionInt(cursor, AccountTable.SORT_INDEX);
        boolean favorite = getBoolean(cursor, AccountTable.FAVORITE);

        boolean regDRestricted = getBoolean(cursor, AccountTable.REG_D_RESTRICTED);
        Integer regDCount = getNullableInt(cursor, AccountTable.REG_D_COUNT);
        // The restricted flag is always a boolean, but the count may be null. Both travel together
        // in one RegDConfiguration.
        RegDConfiguration regDConfig = new RegDConfiguration(regDRestricted, regDCount);

        // Like the threshold, the balance text must be present and numeric. updateAccount writes
        // it in its guarded block, and enrichAccount writes it on every call.
        BigDecimal balance = new BigDecimal(getString(cursor, AccountTable.BALANCE));
        Option<BigDecimal> availableBalance =
                getOptionString(cursor, AccountTable.AVAILABLE_BALANCE).map(BigDecimal::new);

        Option<BigDecimal> availableCredit =
                getOptionString(cursor, AccountTable.AVAILABLE_CREDIT).map(BigDecimal::new);
        Option<BigDecimal> creditLimit =
                getOptionString(cursor, AccountTable.CREDIT_LIMIT).map(BigDecimal::new);

        LocalDate paymentDueDate = getNullableLocalDateFromLong(cursor, AccountTable.PAYMENT_DUE_DATE);
        Option<BigDecimal> paymentDueAmount =
                getOptionString(cursor, AccountTable.PAYMENT_DUE_AMOUNT).map(BigDecimal::new);
        Option<BigDecimal> minimumPaymentDue =
                getOptionString(cursor, AccountTable.MINIMUM_PAYMENT_DUE).map(BigDecimal::new);

        Option<BigDecimal> interestRate =
                getOptionString(cursor, AccountTable.INTEREST_RATE).map(BigDecimal::new);
        LocalDate originationDate = getNullableLocalDateFromLong(cursor, AccountTable.ORIGINATION_DATE);
        Option<BigDecimal> principalAmount =
                getOptionString(cursor, AccountTable.PRINCIPAL_AMOUNT).map(BigDecimal::new);
        Option<BigDecimal> interestBalance =
                getOptionString(cursor, AccountTable.INTEREST_BALANCE).map(BigDecimal::new);
        Option<BigDecimal> payoffBalance =
                getOptionString(cursor, AccountTable.PAYOFF_BALANCE).map(BigDecimal::new);

        // Read as plain text. updateAccount writes this value back exactly as the Account holds
        // it.
        String formattedMetaData = getString(cursor, AccountTable.FORMATTED_META_DATA);
        Option<BigDecimal> holdAmount =
                getOptionString(cursor, AccountTable.HOLD_AMOUNT).map(BigDecimal::new);
        Option<BigDecimal> floatAmount =
                getOptionString(cursor, AccountTable.FLOAT_AMOUNT).map(BigDecimal::new);
        Option<BigDecimal> accruedInterest =
                getOptionString(cursor, AccountTable.ACCRUED_INTEREST).map(BigDecimal::new);
        Option<BigDecimal> availableSweepAmount =
                getOptionString(cursor, AccountTable.AVAILABLE_SWEEP_AMOUNT).map(BigDecimal::new);
        Option<BigDecimal> overdraftProtectionAmount =
                getOptionString(cursor, AccountTable.OVERDRAFT_PROTECTION_AMOUNT).map(BigDecimal::new);
        Option<BigDecimal> overdraftLimit =
                getOptionString(cursor, AccountTable.OVERDRAFT_LIMIT).map(BigDecimal::new);
        Option<BigDecimal> bounceProtectionAmount =
                getOptionString(cursor, AccountTable.BOUNCE_PROTECTION_AMOUNT).map(BigDecimal::new);

        return new Account(
                welnemexId,
                name,
                numbers,
                fetchedDate,
                aggregationStatus,
                accountStatus,
                availableUntilDate,
                accountHolderName,
                type,
                subType,
                canCreatePayments,
                canTransferFrom,
                hasRewards,
                institutionId,
                showInApp,
                showBalanceAndActivity,
                lowFundsAlertEnabled,
                lowFundsAlertThreshold,
                sortIndex,
                favorite,
                regDConfig,
                balance,
                availableBalance,
                availableCredit,
                creditLimit,
                paymentDueDate,
                paymentDueAmount,
                minimumPaymentDue,
                interestRate,
                originationDate,
                principalAmount,
                interestBalance,
                payoffBalance,
                formattedMetaData,
                holdAmount,
                floatAmount,
                accruedInterest,
                availableSweepAmount,
                overdraftProtectionAmount,
                overdraftLimit,
                bounceProtectionAmount
        );
    }

    @Override
    public void updateAccountAggregationStatusById(AccountId accountId, AccountAggregationStatus aggregationStatus) {
        DatabaseColumnContentValues cv = new DatabaseColumnContentValues();
        // Only the aggregation status is written. The row's id is passed separately and is not
        // included among the values.
        cv.put(AccountTable.AGGREGATION_STATUS, toDatabaseValue(aggregationStatus));
        getDatabase().updateOrInsertByWelnemexId(
                mAccountTable.getName(),
                cv,
                accountId.getId(),
                AccountTable.WELNEMEX_ID.columnName
        );
    }

    /**
     * Returns true only when a stored row exists and its fetched date is strictly later than the
     * incoming one. Example: a stored 10:05 against an incoming 10:00 gives true, while equal
     * dates or no stored row give false, so the write proceeds. Both Account and AccountEnrichment
     * are passed here. Only this read and comparison are synchronized on the DAO; the later write
     * runs outside the lock.
     */
    private synchronized boolean olderFetchedDateThanStored(AccountEnrichmentData enrichment) {
        Account account = readAccount(enrichment.getId());
        return account != null && account.getFetchedDate().compareTo(enrichment.getFetchedDate()) > 0;
    }

    @Override
    public void updateAccounts(List<Account> accounts) {
        // Each account is written in list order with its own fetched-date check. An empty list
        // writes nothing.
        for (Account account : accounts) {
            updateAccount(account);
        }
    }

    /**
     * Writes the user-editable settings of one account and returns the boolean from
     * updateOrInsert. toString is called on lowFundsAlertThreshold, so it must be non-null; the
     * other wrapper values are passed straight to put.
     */
    @Override
    public boolean updateEditableAccountFields(
            AccountId accountId,
            Boolean lowFundsAlertEnabled,
            BigDecimal lowFundsAlertThreshold,
            Boolean showBalanceAndActivity,
            Boolean showInApp,
            Integer sortIndex) {
        DatabaseColumnContentValues cv = new DatabaseColumnContentValues();
        // WELNEMEX_ID is included so that, if no row matches, the inserted row is keyed by this id.
        cv.put(AccountTable.WELNEMEX_ID, accountId.getId());
        cv.put(AccountTable.LOW_FUNDS_ALERT_ENABLED, lowFundsAlertEnabled);
        cv.put(AccountTable.LOW_FUNDS_ALERT_THRESHOLD, lowFundsAlertThreshold.toString());
        cv.put(AccountTable.SHOW_BALANCE_AND_ACTIVITY, showBalanceAndActivity);
        cv.put(AccountTable.SHOW_IN_APP, showInApp);
        cv.put(AccountTable.SORT_INDEX, sortIndex);
        return getDatabase().updateOrInsert(
                mAccountTable.getName(),
                cv,
                AccountTable.WELNEMEX_ID + " = ?",
                new String[]{accountId.getId()}
        );
    }

    /**
     * Same keying and return value as the longer overload, but only the sort index is written.
     */
    @Override
    public boolean updateEditableAccountFields(AccountId accountId, Integer sortIndex) {
        DatabaseColumnContentValues cv = new DatabaseColumnContentValues();
        // WELNEMEX_ID is included so that an insert creates a row keyed by this id.
        cv.put(AccountTable.WELNEMEX_ID, accountId.getId());
        cv.put(AccountTable.SORT_INDEX, sortIndex);
        return getDatabase().updateOrInsert(
                mAccountTable.getName(),
                cv,
                AccountTable.WELNEMEX_ID + " = ?",
                new String[]{accountId.getId()}
        );
    }

    /**
     * Writes all columns of an account in two groups. Details and user settings are always
     * written; the balance group, which also includes type, subtype and fetched date, is skipped
     * when the stored row holds a later fetched date.
     */
    @Override
    public void updateAccount(Account account) {
        DatabaseColumnContentValues cv = new DatabaseColumnContentValues();
        cv.put(AccountTable.INSTITUTION_WELNEMEX_ID, account.getInstitutionId().getId());
        cv.put(AccountTable.WELNEMEX_ID, account.getId().getId());
        cv.put(AccountTable.NAME, account.getName());
        cv.put(AccountTable.CAN_CREATE_PAYMENTS, account.getCanCreatePayments());
        cv.put(AccountTable.CAN_TRANSFER_FROM, account.getCanTransferFrom());
        cv.put(AccountTable.HAS_REWARDS, account.getHasRewards());
        cv.put(AccountTable.SHOW_BALANCE_AND_ACTIVITY, account.getShowBalanceAndActivity());
        cv.put(AccountTable.NUMBERS, account.getNumbers());
        cv.putOptionString(AccountTable.ACCOUNT_HOLDER_NAME, account.getAccountHolderName());
        cv.put(AccountTable.LOW_FUNDS_ALERT_ENABLED, account.getLowFundsAlertEnabled());
        cv.put(AccountTable.LOW_FUNDS_ALERT_THRESHOLD, account.getLowFundsAlertThreshold().toString());
        cv.put(AccountTable.AGGREGATION_STATUS, toDatabaseValue(account.getAggregationStatus()));
        cv.put(AccountTable.ACCOUNT_STATUS, toDatabaseValue(account.getAccountStatus()));
        // The nullable date is wrapped with fromNullable and converted to a long only when
        // present.
        cv.putOptionLong(
                AccountTable.AVAILABLE_UNTIL_DATE,
                fromNullable(account.getAvailableUntilDate())
                        .map(DatabaseValueUtil::asDatabaseLongValue)
        );
        cv.put(AccountTable.SHOW_IN_APP, account.getShowInApp());

        cv.putOptionString(AccountTable.INTEREST_RATE, account.getInterestRate().map(BigDecimal::toString));
        cv.putOptionString(AccountTable.PRINCIPAL_AMOUNT, account.getPrincipalAmount().map(BigDecimal::toString));
        cv.putOptionLong(
                AccountTable.ORIGINATION_DATE,
                fromNullable(account.getOriginationDate()).map(DatabaseValueUtil::asDatabaseLongValue)
        );
        cv.putOptionString(AccountTable.INTEREST_BALANCE, account.getInterestBalance().map(BigDecimal::toString));
        cv.putOptionString(AccountTable.PAYOFF_BALANCE, account.getPayoffBalance().map(BigDecimal::toString));
        cv.put(AccountTable.FAVORITE, account.getFavorite());

        // The sort index is already an Option and is written through the Option-aware put.
        cv.putOptionInt(AccountTable.SORT_INDEX, account.getSortIndex());

        cv.put(AccountTable.FORMATTED_META_DATA, account.formattedMetaData);

        // The nullable count is wrapped so that a null count goes through the Option path instead
        // of being passed to put directly.
        cv.putOptionInt(AccountTable.REG_D_COUNT, Option.Companion.fromNullable(account.getRegDConfiguration().getCount()));
        cv.put(AccountTable.REG_D_RESTRICTED, account.getRegDConfiguration().getRestricted());

        cv.putOptionString(AccountTable.HOLD_AMOUNT, account.getHoldAmount().map(BigDecimal::toString));
        cv.putOptionString(AccountTable.FLOAT_AMOUNT, account.getFloatAmount().map(BigDecimal::toString));
        cv.putOptionString(AccountTable.ACCRUED_INTEREST, account.getAccruedInterest().map(BigDecimal::toString));
        cv.putOptionString(AccountTable.AVAILABLE_SWEEP_AMOUNT, account.getAvailableSweepAmount().map(BigDecimal::toString));
        cv.putOptionString(AccountTable.OVERDRAFT_PROTECTION_AMOUNT, account.getOverdraftProtectionAmount().map(BigDecimal::toString));
        cv.putOptionString(AccountTable.OVERDRAFT_LIMIT, account.getOverdraftLimit().map(BigDecimal::toString));
        cv.putOptionString(AccountTable.BOUNCE_PROTECTION_AMOUNT, account.getBounceProtectionAmount().map(BigDecimal::toString));

        // Balance-related fields are only written when the stored data is not newer
        if (!olderFetchedDateThanStored(account)) {
            cv.putOptionString(AccountTable.PAYMENT_DUE_AMOUNT, account.getPaymentDueAmount().map(BigDecimal::toString));
            cv.putOptionLong(
                    AccountTable.PAYMENT_DUE_DATE,
                    fromNullable(account.getPaymentDueDate()).map(DatabaseValueUtil::asDatabaseLongValue)
            );
            cv.putOptionString(AccountTable.MINIMUM_PAYMENT_DUE, account.getMinimumPaymentDue().map(BigDecimal::toString));
            cv.putOptionString(AccountTable.CREDIT_LIMIT, account.getCreditLimit().map(BigDecimal::toString));
            // TYPE and SUB_TYPE sit inside the guarded block, so an older snapshot leaves the
            // stored type unchanged as well as the balances.
            cv.put(AccountTable.TYPE, toDatabaseValue(account.getType()));
            cv.putOptionString(AccountTable.SUB_TYPE, account.getSubType());
            cv.putOptionString(AccountTable.AVAILABLE_CREDIT, account.getAvailableCredit().map(BigDecimal::toString));
            cv.put(AccountTable.BALANCE, account.getBalance().toString());
            cv.putOptionString(AccountTable.AVAILABLE_BALANCE, account.getAvailableBalance().map(BigDecimal::toString));
            // FETCHED_DATE is written only inside this block, so this method never moves the
            // stored fetched date backwards. A skipped snapshot keeps the newer date for later
            // comparisons.
            cv.put(AccountTable.FETCHED_DATE, asDatabaseLongValue(account.getFetchedDate()));
        }
        // Every column above, guarded or not, goes out in this single call keyed by the account's
        // id string.
        getDatabase().updateOrInsertByWelnemexId(
                mAccountTable.getName(),
                cv,
                account.getId().getId(),
                AccountTable.WELNEMEX_ID.columnName
        );
    }

    @Override
    public void enrichAccount(AccountEnrichment enrichment) {
        // When the stored row is newer, the whole enrichment is dropped. Unlike updateAccount,
        // this method has no unguarded columns, so nothing is written.
        if (olderFetchedDateThanStored(enrichment)) {
            return;
        }
        DatabaseColumnContentValues cv = new DatabaseColumnContentValues();
        // WELNEMEX_ID is put in the values so that an inserted row carries the id.
        cv.put(AccountTable.WELNEMEX_ID, enrichment.getId().getId());
        cv.putOptionString(AccountTable.PAYMENT_DUE_AMOUNT, enrichment.getPaymentDueAmount().map(BigDecimal::toString));
        cv.putOptionLong(
                AccountTable.PAYMENT_DUE_DATE,
                fromNullable(enrichment.getPaymentDueDate()).map(DatabaseValueUtil::asDatabaseLongValue)
        );
        cv.putOptionString(AccountTable.MINIMUM_PAYMENT_DUE, enrichment.getMinimumPaymentDue().map(BigDecimal::toString));
        cv.putOptionString(AccountTable.CREDIT_LIMIT, enrichment.getCreditLimit().map(BigDecimal::toString));
        // Here TYPE and the balance columns are written together with FETCHED_DATE, so the date
        // stored after an enrichment matches the balances it came with.
        cv.put(AccountTable.TYPE, toDatabaseValue(enrichment.getType()));
        cv.putOptionString(AccountTable.SUB_TYPE, enrichment.getSubType());
        cv.putOptionString(AccountTable.AVAILABLE_CREDIT, enrichment.getAvailableCredit().map(BigDecimal::toString));
        cv.put(AccountTable.BALANCE, enrichment.getBalance().toString());
        cv.putOptionString(AccountTable.AVAILABLE_BALANCE, enrichment.getAvailableBalance().map(BigDecimal::toString));
        cv.put(AccountTable.FETCHED_DATE, asDatabaseLongValue(enrichment.getFetchedDate()));
        cv.putOptionLong(
                AccountTable.ORIGINATION_DATE,
                fromNullable(enrichment.getOriginationDate()).map(DatabaseValueUtil::asDatabaseLongValue)
        );
        cv.putOptionString(AccountTable.INTEREST_RATE, enrichment.getInterestRate().map(BigDecimal::toString));
        cv.putOptionString(AccountTable.INTEREST_BALANCE, enrichment.getInterestBalance().map(BigDecimal::toString));
        cv.putOptionString(AccountTable.PRINCIPAL_AMOUNT, enrichment.getPrincipalAmount().map(BigDecimal::toString));
        cv.putOptionString(AccountTable.PAYOFF_BALANCE, enrichment.getPayoffBalance().map(BigDecimal::toString));
        // The values include the id, so the row written carries that id along with the enrichment
        // columns.
        getDatabase().updateOrInsertByWelnemexId(
                mAccountTable.getName(),
                cv,
                enrichment.getId().getId(),
                AccountTable.WELNEMEX_ID.columnName
        );
    }

    @Override
    public void updateName(AccountId accountId, String name) {
        DatabaseColumnContentValues cv = new DatabaseColumnContentValues();
        cv.put(AccountTable.NAME, name);
        // Only the name column is changed, on rows whose id matches. Unlike the other writers,
        // this method calls update rather than an update-or-insert variant.
        getDatabase().update(
                mAccountTable.getName(),
                cv,
                AccountTable.WELNEMEX_ID + " = ?",
                new String[]{accountId.getId()}
        );
    }

    @Override
    public void deleteAccountsById(List<AccountId> accountIds) {
        // The pair gives the clause text that follows the id column and the id strings to bind, in
        // the same order.
        Pair<String, List<String>> acctIdFilters =
                DaoUtils.inArgumentConstructor(accountIds, AccountId::getId);

        // Every row whose id is in the list is deleted in a single call. Ids with no row match
        // nothing.
        getDatabase().delete(
                mAccountTable.getName(),
                AccountTable.WELNEMEX_ID + " " + acctIdFilters.getFirst(),
                acctIdFilters.getSecond().toArray(new String[acctIdFilters.getSecond().size()])
        );
    }

    @Override
    public Flowable<Option<Account>> observeAccount(final AccountId accountId) {
        // A null from readAccount becomes None, so an account with no stored row is emitted as
        // None rather than null.
        return observingRead(mAccountTable, () -> Option.Companion.fromNullable(readAccount(accountId)));
    }
}
