package kd.ebg.aqap.banks.cmb.dc.service;

import kd.ebg.egf.common.framework.bank.info.BankResponse;

/**
 * Code and message of one detail row of a reply.
 */
public class CMBEBBankResponse extends BankResponse {
}
