/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.business.balance.bank;

import java.time.LocalDate;
import java.util.List;

import kd.ebg.egf.common.model.bank.BankAcnt;

/** A balance query: the header's account and bank currency, the accounts, the dates. */
public class BankBalanceRequest {
    private final Header header;
    private final List<BankAcnt> bankAcntList;
    private LocalDate startDate;
    private LocalDate endDate;

    public BankBalanceRequest(Header header, List<BankAcnt> bankAcntList) {
        this.header = header;
        this.bankAcntList = bankAcntList;
    }

    public Header getHeader() {
        return header;
    }

    public BankAcnt getAcnt() {
        return header.getAcnt();
    }

    public String getBankCurrency() {
        return header.getBankCurrency();
    }

    public List<BankAcnt> getBankAcntList() {
        return bankAcntList;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    public static class Header {
        private final BankAcnt acnt;
        private final String bankCurrency;

        public Header(BankAcnt acnt, String bankCurrency) {
            this.acnt = acnt;
            this.bankCurrency = bankCurrency;
        }

        public BankAcnt getAcnt() {
            return acnt;
        }

        public String getBankCurrency() {
            return bankCurrency;
        }
    }
}
