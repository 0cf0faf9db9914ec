/*
 * Declares the settings for the CMB_DC bank version as static PropertyConfigItem descriptors and
 * serves them both to the BankPropertyConfig superclass and to any code that needs payment, query
 * or balance options. Each descriptor carries a key, multilingual labels and descriptions, and
 * usually a list of allowed values with a default. Flags mark whether an entry is required
 * (mustInput), whether it is stored per account number (isAccNo), whether it is hidden (isHide),
 * and whether it shows only when another field has a given value (showByFieldAndVal).
 * getAllPropertyConfigItems collects the descriptors into the list the superclass works with. The
 * static accessors read the stored value, either globally through getCurrentValue or for one
 * account through getCurrentValueWithObjectID, and turn it into a boolean, an integer or a raw
 * code.
 */
package kd.ebg.aqap.banks.cmb.dc;

import com.google.common.collect.Lists;

import java.util.List;

import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfigType;
import kd.ebg.aqap.common.framework.properties.LinkPayConfig;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.aqap.common.front.api.boot.utils.StringUtils;
import kd.ebg.egf.common.constant.ConfigInputType;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.ShowByFieldAndVal;

/**
 * The descriptors are static fields, so every accessor below reads the same shared objects and
 * needs no instance. Only the overridden hooks getBankVersionID, getAllPropertyConfigItems and
 * getLinkPayConfigs need an object. Items built with isAccNo(true) must be read through
 * getCurrentValueWithObjectID with an account number. Items without that flag are read through
 * getCurrentValue.
 */
public class BankBusinessConfig extends BankPropertyConfig {
    /**
     * 账户类别
     */
    private static final PropertyConfigItem BANK_ACC_TYPE = PropertyConfigItem.builder()
            .key("bank_accType")
            .mlName(new MultiLangEnumBridge("账户类别", "BankBusinessConfig_0","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("银行账户类别", "BankBusinessConfig_1","ebg-aqap-banks-cmb-dc")))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("普通类", "BankBusinessConfig_2","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("实体现金池", "BankBusinessConfig_3","ebg-aqap-banks-cmb-dc")
            ))
            .sourceValues(Lists.newArrayList
                    ("normal",
                            "cashpool"
                    ))
            .defaultValues(Lists.newArrayList("normal"))
            .isAccNo(true)
            .mustInput(true)
            .build();
    /**
     * 网银审批支付业务模式编号
     */
    private static final PropertyConfigItem cmb_dc_N02030_busmod = PropertyConfigItem.builder()
            .key("cmb_dc_N02030_busmod")
            .mlName(new MultiLangEnumBridge("网银审批支付业务模式编号","BankBusinessConfig_4","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("网银审批支付业务模式编号：使用支付接口Payment，并且业务种类为【N02030】-网银审批模式时使用。","BankBusinessConfig_41","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("此配置使用付款接口及字段有：Payment（BUSMOD业务模式编号）。","BankBusinessConfig_42","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("备注：可以在前置机程序查询此信息。如非网银审批支付，此信息可为空。","BankBusinessConfig_43","ebg-aqap-banks-cmb-dc")
            ))
            .isAccNo(true)
            .build();
    /**
     * 网银审批支付业务模式名称
     */
    private static final PropertyConfigItem cmb_dc_N02030_modals = PropertyConfigItem.builder()
            .key("cmb_dc_N02030_modals")
            .mlName(new MultiLangEnumBridge("网银审批支付业务模式名称","BankBusinessConfig_6","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("网银审批支付业务模式名称：使用支付接口Payment，并且业务种类为【N02030】-网银审批模式时使用。","BankBusinessConfig_61","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("此配置使用付款接口及字段有：Payment（MODALS）。","BankBusinessConfig_62","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("备注：可以在前置机程序查询此信息。如非网银审批支付，此信息可为空。","BankBusinessConfig_63","ebg-aqap-banks-cmb-dc")
            ))
            .isAccNo(true)
            .build();
    /**
     * 代发代扣交易代码名称
     */
    private static final PropertyConfigItem cmb_dc_C_TRSTYP = PropertyConfigItem.builder()
            .key("cmb_dc_C_TRSTYP")
            .mlName(new MultiLangEnumBridge("代发代扣交易代码名称","BankBusinessConfig_8","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("代发代扣交易代码名称：使用代发代扣交易AgentRequest时使用。","BankBusinessConfig_81","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("此配置使用接口及字段有：AgentRequest（C_TRSTYP）。","BankBusinessConfig_83","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("备注：此信息根据实际代发业务类型填写，为空时默认代发工资。","BankBusinessConfig_84","ebg-aqap-banks-cmb-dc")
            ))
            .isAccNo(true)
            .build();

    /**
     * 付款方式
     */
    private static final PropertyConfigItem cmb_dc_payment_model = PropertyConfigItem.builder()
            .key("cmb_dc_payment_model")
            .mlName(new MultiLangEnumBridge("付款方式", "BankBusinessConfig_10","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("付款方式分为两类:", "BankBusinessConfig_111","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)对公对私支付[N02031/N03020交易]:普通的对公对私支付;", "BankBusinessConfig_112","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)网银授权付款[N02030交易]:支付后,需要在网银端进行授权支付.[只针对划拨,对公,对私业务]", "BankBusinessConfig_113","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("对私支付还有其他配置能够影响支付接口选择，本配置优先级最高。","BankBusinessConfig_14","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("对公对私支付[N02031/N03020交易]", "BankBusinessConfig_15","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("网银授权付款[N02030交易]", "BankBusinessConfig_16","ebg-aqap-banks-cmb-dc")
            ))
            .sourceValues(Lists.newArrayList
                    ("payment_normal",
                            "payment_authorized"
                    ))
            .defaultValues(Lists.newArrayList("payment_normal"))
            .mustInput(true)
            .build();
    /**
     * 对私支付是否需要走普通支付
     */
    private static final PropertyConfigItem isDividualToDirectPay = PropertyConfigItem.builder()
            .key("isDividualToDirectPay")
            .mlName(new MultiLangEnumBridge("对私支付是否需要走普通支付", "BankBusinessConfig_17","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("1)是 [对公Payment]：对私付款走银行的普通支付接口。一般5万以下可以使用，默认方式（兼容原有实现）", "BankBusinessConfig_114","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)否 [对私AgentRequest]：对私付款走银行的代发代扣接口", "BankBusinessConfig_115","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("是", "BankBusinessConfig_20","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("否", "BankBusinessConfig_21","ebg-aqap-banks-cmb-dc")  ))
            .sourceValues(Lists.newArrayList
                    ("dividual_to_directpay",
                            "dividual_to_agentrequest"
                    ))
            .defaultValues(Lists.newArrayList("dividual_to_directpay"))
            .mustInput(true)
            .build();
    /**
     * 工资代发是否需要走直接支付
     */
    private static final PropertyConfigItem cmb_dc_isDividualToDirectPay = PropertyConfigItem.builder()
            .key("cmb_dc_isDividualToDirectPay")
            .mlName(new MultiLangEnumBridge("工资代发是否需要走直接支付", "BankBusinessConfig_22","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("工资代发是否需要走直接支付:", "BankBusinessConfig_116","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)是 [对公DCPayment]：对私付款走银行的直接支付接口。默认方式（兼容原有实现）", "BankBusinessConfig_117","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)否 [对私AgentRequest]：对私付款走银行的代发代扣接口", "BankBusinessConfig_115","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("是", "BankBusinessConfig_20","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("否", "BankBusinessConfig_21","ebg-aqap-banks-cmb-dc")  ))
            .sourceValues(Lists.newArrayList
                    ("true",
                            "false"
                    ))
            .defaultValues(Lists.newArrayList("false"))
            .mustInput(true)
            .build();
    /**
     * 代发代扣业务是否使用单笔付款
     */
    private static final PropertyConfigItem cmb_dc_isSinglePay = PropertyConfigItem.builder()
            .key("cmb_dc_isSinglePay")
            .mlName(new MultiLangEnumBridge("代发代扣业务是否使用单笔付款","BankBusinessConfig_25","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("代发代扣业务(N03010代发工资，N03020代发，N03030代扣)采用批量还是单笔支付方式:","BankBusinessConfig_118","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)否:采用系统批量打包方式;默认采用.","BankBusinessConfig_119","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)是:采用单笔提交银行方式.","BankBusinessConfig_120","ebg-aqap-banks-cmb-dc")
                    ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("否", "BankBusinessConfig_21","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("是", "BankBusinessConfig_20","ebg-aqap-banks-cmb-dc")  ))
            .sourceValues(Lists.newArrayList
                    ("false",
                            "true"
                    ))
                    .defaultValues(Lists.newArrayList("false"))
                    .mustInput(true)
                    .build();
    /**
     * 代发代扣交易代码名称配置
     */
    private static final PropertyConfigItem CMB_DC_C_TRSTYP_MAPPING = PropertyConfigItem.builder()
            .key("CMB_DC_C_TRSTYP_MAPPING")
            .mlName(new MultiLangEnumBridge("代发代扣交易代码名称配置列表。", "BankBusinessConfig_29","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge( "配置项格式为中括号内内容，注意冒号为英文半角冒号.[付款（代发）摘要:交易代码名称]。", "BankBusinessConfig_121","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge( "支持多个交易代码名称配置，每行一个配置。", "BankBusinessConfig_122","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge( "配置后，如果'付款（代发）摘要'出现在此配置列表中，则按照此摘要对应的交易代码名称，调用招行的代发接口。", "BankBusinessConfig_123","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge( "如果'付款（代发）摘要'未出现在此配置列表中，则按照银企云内置的映射关系选择交易代码名称，调用招行的代发接口。", "BankBusinessConfig_124","ebg-aqap-banks-cmb-dc")))
            .minValueNum(0)
            .maxValueNum(200)
            .type(BankPropertyConfigType.PAY_BIZ_PARAM.getName())
            .build();
    /**
     * 代发代扣打包笔数
     */
    private static final PropertyConfigItem CMB_DC_BATCH_NUMBER = PropertyConfigItem.builder()
            .key("CMB_DC_BATCH_NUMBER")
            .mlName(new MultiLangEnumBridge("代发类交易打包笔数。", "BankBusinessConfig_34","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge( "代发代扣业务(N03010代发工资，N03020代发，N03030代扣)一批次提交到银行的最大笔数。配置该参数后，银企云将按照配置值设置批次大小。", "BankBusinessConfig_125","ebg-aqap-banks-cmb-dc")))
            .set2Integer()
            .minValueNum(1)
            .type(BankPropertyConfigType.PAY_BIZ_PARAM.getName())
            .build();
    /**
     * 是否使用大批量代发经办接口代发
     */
    private static final PropertyConfigItem cmb_dc_is_Batch_individual = PropertyConfigItem.builder()
            .key("cmb_dc_is_Batch_individual")
            .mlName(new MultiLangEnumBridge("是否使用大批量代发经办接口代发", "BankBusinessConfig_36","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("代发业务是否使用大批量代发接口:", "BankBusinessConfig_126","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)是 [大批量代发其他NTAGCAPY]：使用大批量代发经办", "BankBusinessConfig_127","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)否[普通代发其他AgentRequestN03020]：使用原有接口，默认方式", "BankBusinessConfig_128","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("是", "BankBusinessConfig_20","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("否", "BankBusinessConfig_21","ebg-aqap-banks-cmb-dc")  ))
            .sourceValues(Lists.newArrayList
                    ("true",
                            "false"
                    ))
            .defaultValues(Lists.newArrayList("true"))
            .mustInput(true)
            .type(BankPropertyConfigType.PAY_BIZ_PARAM.getName())
            .build();

    /**
     * 划拨是否需要走对公支付
     */
    private static final PropertyConfigItem cmb_dc_isAllocation2Company = PropertyConfigItem.builder()
            .key("cmb_dc_isAllocation2Company")
            .mlName(new MultiLangEnumBridge("划拨是否需要走对公支付","BankBusinessConfig_40","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("划拨是否需要走对公支付:","BankBusinessConfig_129","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)否 ：划拨不走对公支付，默认方式;","BankBusinessConfig_130","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)是 ：划拨走对公支付","BankBusinessConfig_131","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("否", "BankBusinessConfig_21","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("是", "BankBusinessConfig_20","ebg-aqap-banks-cmb-dc") ))
            .sourceValues(Lists.newArrayList
                    ("Allocation",
                            "AllocationToCompany"
                    ))
            .defaultValues(Lists.newArrayList("Allocation"))
            .mustInput(true)
            .build();


    /**
     * 代发工资是否需要走普通代发
     */
    private static final PropertyConfigItem cmb_dc_isSalary2Individual = PropertyConfigItem.builder()
            .key("cmb_dc_isSalary2Individual")
            .mlName(new MultiLangEnumBridge("代发工资是否需要走普通代发","BankBusinessConfig_44","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("代发工资是否需要走普通代发:","BankBusinessConfig_132","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)否 ：代发工资业务走代发工资接口，默认方式;","BankBusinessConfig_133","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)是 ：代发工资业务走普通对私支付接口.","BankBusinessConfig_134","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("否", "BankBusinessConfig_21","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("是", "BankBusinessConfig_20","ebg-aqap-banks-cmb-dc")  ))
            .sourceValues(Lists.newArrayList
                    ("Salary",
                            "Salary2Individual"
                    ))
            .defaultValues(Lists.newArrayList("Salary"))
            .mustInput(true)
            .build();
    /**
     * 支付是否需要进行KD标记
     */
    private static final PropertyConfigItem cmb_dc_isAddKDFlagToPay = PropertyConfigItem.builder()
            .key("cmb_dc_isAddKDFlagToPay")
            .mlName(new MultiLangEnumBridge("支付是否需要进行KD标记","BankBusinessConfig_48","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("支付是否需要进行KD标记(用于智能对账和识别示例厂商的付款，影响:电子回单摘要会附带KD标记，付款摘要长度增加):","BankBusinessConfig_135","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)否 ：摘要不加入KD标记.默认方式;","BankBusinessConfig_136","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)是 ：摘要加入KD标记.","BankBusinessConfig_137","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("否", "BankBusinessConfig_21","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("是", "BankBusinessConfig_20","ebg-aqap-banks-cmb-dc")  ))
            .sourceValues(Lists.newArrayList
                    ("normal",
                            "addKDFlag"
                    ))
            .defaultValues(Lists.newArrayList("normal"))
            .mustInput(true)
            .build();
    /**
     * 现金池账户子公司协议序号
     */
    private static final PropertyConfigItem cmb_dc_CRPSEQ = PropertyConfigItem.builder()
            .key("cmb_dc_CRPSEQ")
            .mlName(new MultiLangEnumBridge("现金池账户子公司协议序号","BankBusinessConfig_52","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("现金池账户子公司协议序号，现金池账户业务查询时使用。","BankBusinessConfig_531","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("此配置使用接口及字段有：SDKNTCACHST（CRPSEQ）、SDKNTCASTRS（CRPSEQ）、SDKNTCASTDT（CRPSEQ）。","BankBusinessConfig_532","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("备注：此信息在账户类型为实体现金池时生效，如非实体现金池类账户无需填写该信息。","BankBusinessConfig_533","ebg-aqap-banks-cmb-dc")
            ))
            .isAccNo(true)
            .build();
    /**
     * 现金池账户子公司协议编号
     */
    private static final PropertyConfigItem cmb_dc_CRSCOD = PropertyConfigItem.builder()
            .key("cmb_dc_CRSCOD")
            .mlName(new MultiLangEnumBridge("现金池账户子公司协议编号","BankBusinessConfig_54","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("现金池账户子公司协议编号，现金池账户业务查询时使用。","BankBusinessConfig_551","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("此配置使用接口及字段有：SDKNTCACHST（CRSCOD）、SDKNTCASTRS（CRSCOD）、SDKNTCASTDT（CRSCOD）。","BankBusinessConfig_552","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("备注：此信息在账户类型为实体现金池时生效，如非实体现金池类账户无需填写该信息。","BankBusinessConfig_553","ebg-aqap-banks-cmb-dc")
            ))
            .isAccNo(true)
            .build();
    /**
     * 大额资金划拨协议编号
     */
    public static final PropertyConfigItem cmb_dc_NTLLMBRP_CRSCOD = PropertyConfigItem.builder()
            .key("cmb_dc_NTLLMBRP_CRSCOD")
            .mlName(new MultiLangEnumBridge("大额资金划拨协议编号","BankBusinessConfig_56","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("大额资金划拨协议编号，划拨业务时使用。","BankBusinessConfig_571","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("此配置使用接口及字段有：NTLLMBRP大额资金划拨（CRPSEQ协议编号）。","BankBusinessConfig_572","ebg-aqap-banks-cmb-dc")
            ))
            .isAccNo(true)
            .build();
    /**
     * 招行票据业务模式编号
     */
    public static final PropertyConfigItem cmb_dc_Note_Busmod = PropertyConfigItem.builder()
            .key("cmb_dc_Note_Busmod")
            .mlName(new MultiLangEnumBridge("招行票据业务模式编号","BankBusinessConfig_58","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("招行票据池'业务模式编号'配置","BankBusinessConfig_59","ebg-aqap-banks-cmb-dc")
            ))
            .isAccNo(true)
            .isHide(true)
            .build();
    /**
     * 多级现金池账户明细交易类型
     */
    public static final PropertyConfigItem CMB_DC_TRXTYP = PropertyConfigItem.builder()
            .key("CMB_DC_TRXTYP")
            .mlName(new MultiLangEnumBridge("多级现金池账户明细交易类型","BankBusinessConfig_60","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("多级现金池交易查询交易类型：","BankBusinessConfig_138","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)所有账务 ","BankBusinessConfig_139","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)协议内交易 ","BankBusinessConfig_140","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("3)协议外交易" ,"BankBusinessConfig_64","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("所有账务", "BankBusinessConfig_65","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("协议内交易", "BankBusinessConfig_66","ebg-aqap-banks-cmb-dc") ,
                    new MultiLangEnumBridge("协议外交易", "BankBusinessConfig_67","ebg-aqap-banks-cmb-dc")
            ))
            .sourceValues(Lists.newArrayList("1", "2","3"))
            .defaultValues(Lists.newArrayList("1"))
            .isAccNo(true)
            .mustInput(true)
            .build();
    /**
     * 多级现金池账户明细查询方式
     */
    public static final PropertyConfigItem CMB_DC_QRYMOD = PropertyConfigItem.builder()
            .key("CMB_DC_QRYMOD")
            .mlName(new MultiLangEnumBridge("多级现金池账户明细查询方式。","BankBusinessConfig_68","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("多级现金池账户明细查询方式：","BankBusinessConfig_141","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)统一协议内交易 ","BankBusinessConfig_142","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)不统一协议内交易 ","BankBusinessConfig_71","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("统一协议内交易", "BankBusinessConfig_72","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("不统一协议内交易", "BankBusinessConfig_73","ebg-aqap-banks-cmb-dc")
            ))
            .sourceValues(Lists.newArrayList("1", "2"))
            .defaultValues(Lists.newArrayList("1"))
            .isAccNo(true)
            .mustInput(true)
            .build();
    /**
     * 是否使用大批量代发工资经办接口代发工资
     */
    private static final PropertyConfigItem cmb_dc_is_Batch_salary = PropertyConfigItem.builder()
            .key("cmb_dc_is_Batch_salary")
            .mlName(new MultiLangEnumBridge("是否使用大批量代发工资经办代发工资", "BankBusinessConfig_74","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("代发工资业务是否使用大批量代发工资经办接口:", "BankBusinessConfig_143","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)是[大批量代发工资NTAGCSAL]：使用大批量代发经办;", "BankBusinessConfig_144","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)否[普通代发工资AgentRequestN03010]：使用原有接口，默认方式", "BankBusinessConfig_145","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("是", "BankBusinessConfig_20","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("否", "BankBusinessConfig_21","ebg-aqap-banks-cmb-dc")  ))
            .sourceValues(Lists.newArrayList
                    ("true",
                            "false"
                    ))
            .defaultValues(Lists.newArrayList("false"))
            .mustInput(true)
            .build();
    /**
     * 普通付款是否走直接支付
     */
    private static final PropertyConfigItem cmb_dc_isDirectPay = PropertyConfigItem.builder()
            .key("cmb_dc_isDirectPay")
            .mlName(new MultiLangEnumBridge("普通付款是否走直接支付。","BankBusinessConfig_78","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("普通支付是否走直接支付(DCPAYMNT:N02031):","BankBusinessConfig_146","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)是 [直接支付DCPAYMNTN02031]：直接支付","BankBusinessConfig_147","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)否 [对公支付PaymentN03020]：不走直接支付，默认方式","BankBusinessConfig_148","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("是", "BankBusinessConfig_20","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("否", "BankBusinessConfig_21","ebg-aqap-banks-cmb-dc")  ))
            .sourceValues(Lists.newArrayList
                    ("true",
                            "false"
                    ))
            .defaultValues(Lists.newArrayList("false"))
            .mustInput(true)
            .build();
    /**
     * 同行上划下拨是否走大额资金划拨接口
     */
    public static final PropertyConfigItem cmb_dc_isUseAllocation = PropertyConfigItem.builder()
            .key("cmb_dc_isUseAllocation")
            .mlName(new MultiLangEnumBridge("同行上划下拨是否走大额资金划拨接口","BankBusinessConfig_82","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("同行上划下拨是否走大额资金划拨接口，划拨接口只支持单笔，默认不开启，默认的内部转账接口支持多笔:","BankBusinessConfig_149","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)是 [大额划拨NTLLMBRP]：上划下拨使用大额资金划拨接口","BankBusinessConfig_150","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)否 [划拨PaymentN02020]：不使用联动接口，使用内部转账接口，默认方式","BankBusinessConfig_151","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("是", "BankBusinessConfig_20","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("否", "BankBusinessConfig_21","ebg-aqap-banks-cmb-dc")  ))
            .sourceValues(Lists.newArrayList
                    ("true",
                            "false"
                    ))
            .defaultValues(Lists.newArrayList("false"))
            .mustInput(true)
            .build();
    /**
     * 代发付款交易失败是否设置为交易成功
     */
    public static final PropertyConfigItem CMB_DC_GenAgent_REFUND_STATE = PropertyConfigItem.builder()
            .key("CMB_DC_GenAgent_REFUND_STATE")
            .mlName(new MultiLangEnumBridge("代发付款交易失败是否设置为交易成功。","BankBusinessConfig_86","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("代发付款交易失败是否设置为交易成功。代发交易同步状态(GetAgentDetail返回STSCOD字段为“F”时) 结果为交易失败，则存在银行退票操作。","BankBusinessConfig_152","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)否：交易状态正常返回，默认方式","BankBusinessConfig_153","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)是：交易失败修改为返回交易成功" ,"BankBusinessConfig_89","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("是", "BankBusinessConfig_20","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("否", "BankBusinessConfig_21","ebg-aqap-banks-cmb-dc") ))
            .sourceValues(Lists.newArrayList("true", "false"))
            .defaultValues(Lists.newArrayList( "false"))
            .mustInput(true)
            .build();
    /**
     * 是否使用招商银行批量同步接口
     */
    public static final PropertyConfigItem CMB_DC_IS_BATCH_SYNCHRO_INTERFACE = PropertyConfigItem.builder()
            .key("CMB_DC_IS_BATCH_SYNCHRO_INTERFACE")
            .mlName(new MultiLangEnumBridge("是否使用招商银行批量同步接口","BankBusinessConfig_90","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("是否使用招商银行批量同步付款状态接口，仅限付款接口[对公支付PaymentN02031]:","BankBusinessConfig_154","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)是：使用同步付款状态接口[NTQRYSTY]获取状态后，再使用批量同步付款状态接口[NTSTLINF]获取详细失败原因，默认方式","BankBusinessConfig_155","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)否：使用原来的同步付款状态接口[NTQRYSTY]","BankBusinessConfig_156","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("是", "BankBusinessConfig_20","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("否", "BankBusinessConfig_21","ebg-aqap-banks-cmb-dc") ))
            .sourceValues(Lists.newArrayList("true", "false"))
            .defaultValues(Lists.newArrayList( "false"))
            .mustInput(true)
            .type(BankPropertyConfigType.PAY_BIZ_PARAM.getName())
            .build();
    /**
     * 招商银行代发交易是否需要每一笔失败的具体信息。
     */
    public static final PropertyConfigItem CMB_DC_IS_NEED_FAIL_DETAIL = PropertyConfigItem.builder()
            .key("CMB_DC_IS_NEED_FAIL_DETAIL")
            .mlName(new MultiLangEnumBridge("招商银行代发交易是否需要每一笔失败的具体信息。","BankBusinessConfig_94","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("代发失败是否需要具体错误信息:","BankBusinessConfig_157","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)是：银行返回交易失败后，状态暂为提交中，到银行查询具体失败信息设置为交易失败，默认方式","BankBusinessConfig_158","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)否：银行返回交易失败后，状态直接设置为失败，不再查询具体原因，减少交互，提高性能","BankBusinessConfig_159","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("是", "BankBusinessConfig_20","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("否", "BankBusinessConfig_21","ebg-aqap-banks-cmb-dc") ))
            .sourceValues(Lists.newArrayList( "1","2"))
            .defaultValues(Lists.newArrayList( "1"))
            .mustInput(true)
            .type(BankPropertyConfigType.PAY_BIZ_PARAM.getName())
            .build();
    /**
     * 对公支付退票付款状态选择。
     */
    public static final PropertyConfigItem CMB_DC_REFUND_STATE = PropertyConfigItem.builder()
            .key("CMB_DC_REFUND_STATE")
            .mlName(new MultiLangEnumBridge("对公支付退票付款状态选择。","BankBusinessConfig_98","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("对公支付[PaymentN02031]退票付款状态选择:","BankBusinessConfig_160","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)交易失败：银行返回退票信息后，将该笔付款状态设置为交易失败","BankBusinessConfig_161","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)交易未确认：银行返回退票信息后，将该笔付款状态设置为交易未确认，默认方式","BankBusinessConfig_162","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("3)交易成功：银行返回退票信息后，将该笔付款状态设置为交易成功" ,"BankBusinessConfig_102","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("交易失败", "BankBusinessConfig_103","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("交易未确认", "BankBusinessConfig_104","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("交易成功","BankBusinessConfig_105", "ebg-aqap-banks-cmb-dc") ))
            .sourceValues(Lists.newArrayList("1", "2","3"))
            .defaultValues(Lists.newArrayList("2"))
            .mustInput(true)
            .build();
     /**
     * 实时余额查询接口选择
     */
    public static final PropertyConfigItem CMB_DC_BALANCE_CHOOSE = PropertyConfigItem.builder()
             .key("CMB_DC_BALANCE_CHOOSE")
             .mlName(new MultiLangEnumBridge("实时余额查询接口选择","BankBusinessConfig_106","ebg-aqap-banks-cmb-dc"))
             .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("当日余额批量查询接口选择:","BankBusinessConfig_163","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1)GetAccInfo：使用接口[GetAccInfo]，默认方式","BankBusinessConfig_164","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)NTQADINF：使用接口[NTQADINF]","BankBusinessConfig_165","ebg-aqap-banks-cmb-dc")
             ))
             .sourceNames(Lists.newArrayList("GetAccInfo", "NTQADINF"))
             .sourceValues(Lists.newArrayList("GetAccInfo", "NTQADINF"))
             .defaultValues(Lists.newArrayList("GetAccInfo"))
             .build();
    /**
     * 交易明细摘要取值
     */
    private static final PropertyConfigItem CMB_DC_SUMMARY_FORMART= PropertyConfigItem.builder()
            .key("detail_note_select")
            .mlName(new MultiLangEnumBridge("交易明细摘要取值", "BankBusinessConfig_110","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("交易明细摘要取值","BankBusinessConfig_110","ebg-aqap-banks-cmb-dc")))
            .inputType(ConfigInputType.CLICK_TEXT.getInputType())
            .isHide(true)
            .build();
    /**
     * 实时余额查询当前余额及可用余额取值
     */
    public static final PropertyConfigItem CMB_DC_AVAILABLE_CHOOSE = PropertyConfigItem.builder()
            .key("CMB_DC_AVAILABLE_CHOOSE")
            .mlName(new MultiLangEnumBridge("实时余额查询当前余额及可用余额取值","BankBusinessConfig_107","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("实时余额查询当前余额及可用余额取值：","BankBusinessConfig_108","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1）头寸余额[ACCBLV]:仅当使用GetAccInfo获取余额且返回报文中INTCOD值为S时，当前余额及可用余额都取头寸余额[ACCBLV]","BankBusinessConfig_109","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)当前余额取值[ONLBLV],可用余额取值[AVLBLV]:除1）情况外都按这种方式取值，当前余额取值[ONLBLV],可用余额取值[AVLBLV]，默认选项；","BankBusinessConfig_11","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("头寸余额[ACCBLV]", "BankBusinessConfig_12","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("当前余额取值[ONLBLV]，可用余额取值[AVLBLV]", "BankBusinessConfig_13","ebg-aqap-banks-cmb-dc")
            ))
            .sourceValues(Lists.newArrayList( "ACCBLV", "AVLBLV"))
            .defaultValues(Lists.newArrayList("AVLBLV"))
            .showByFieldAndVal(new ShowByFieldAndVal("CMB_DC_BALANCE_CHOOSE", "GetAccInfo"))
            .mustInput(true)
            .build();
    /**
     * 实时余额查询昨日余额取值
     */
    public static final PropertyConfigItem CMB_DC_LAST_DAY_BAL = PropertyConfigItem.builder()
            .key("CMB_DC_LAST_DAY_BAL")
            .mlName(new MultiLangEnumBridge("实时余额查询昨日余额取值","BankBusinessConfig_166","ebg-aqap-banks-cmb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("实时余额查询昨日余额取值：","BankBusinessConfig_167","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("1）昨日可用余额[BALAMT]:仅当使用GetAccInfo获取余额且返回报文中INTCOD值为S时，昨日余额字段取值为历史余额查询时昨日的可用余额[BALAMT]","BankBusinessConfig_168","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("2)头寸余额[ACCBLV]:除1）情况外都按这种方式取值，昨日余额字段取值为银行头寸上日余额[ACCBLV]，默认选项；","BankBusinessConfig_169","ebg-aqap-banks-cmb-dc")
            ))
            .mlSourceNames(Lists.newArrayList(new MultiLangEnumBridge("头寸余额[ACCBLV]", "BankBusinessConfig_170","ebg-aqap-banks-cmb-dc"),
                    new MultiLangEnumBridge("昨日可用余额[BALAMT]", "BankBusinessConfig_171","ebg-aqap-banks-cmb-dc")
            ))
            .sourceValues(Lists.newArrayList( "ACCBLV", "BALAMT"))
            .defaultValues(Lists.newArrayList("ACCBLV"))
            .showByFieldAndVal(new ShowByFieldAndVal("CMB_DC_BALANCE_CHOOSE", "GetAccInfo"))
            .mustInput(true)
            .build();
    /**
     * Returns a fixed version identifier without reading any stored item, so the value is the same
     * on every call and for every account.
     */
    @Override
    public String getBankVersionID() {
        return "CMB_DC";
    }

    /**
     * Builds the descriptor list in three steps: the items the superclass contributes, then the
     * account-type item placed in front, then this class's own items appended at the end. The
     * descriptors in the list are the same static objects the accessors read, so a value stored
     * against one of them is visible to the matching accessor.
     */
    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        // The four flags are passed to the superclass unchanged. The list it returns must accept
        // changes, because the next two statements insert into it and append to it in place; an
        // unmodifiable list would make them throw UnsupportedOperationException.
        List<PropertyConfigItem> list = this.getBankAddtionalPropertyConfigItems(true, true, true, true);
        // Inserting at index 0 moves every inherited item one place to the right, so BANK_ACC_TYPE
        // comes first in the result.
        list.add(0, BANK_ACC_TYPE);
        // Items are appended in exactly this order, after the inherited ones. A descriptor is part
        // of the returned list only if it is named here; declaring the static field alone does not
        // add it.
        list.addAll(Lists.newArrayList(cmb_dc_N02030_busmod,
                cmb_dc_N02030_modals,
                cmb_dc_C_TRSTYP,
                cmb_dc_payment_model,
                CMB_DC_BALANCE_CHOOSE,
                CMB_DC_GenAgent_REFUND_STATE,
                isDividualToDirectPay,
                cmb_dc_isDividualToDirectPay,
                cmb_dc_isSinglePay,
                CMB_DC_C_TRSTYP_MAPPING,
                CMB_DC_BATCH_NUMBER,
                CMB_DC_IS_NEED_FAIL_DETAIL,
                CMB_DC_REFUND_STATE,
                CMB_DC_IS_BATCH_SYNCHRO_INTERFACE,
                cmb_dc_isAllocation2Company,
                cmb_dc_isSalary2Individual,
                cmb_dc_isAddKDFlagToPay,
                cmb_dc_CRPSEQ,
                cmb_dc_CRSCOD,
                cmb_dc_NTLLMBRP_CRSCOD,
                cmb_dc_Note_Busmod,
                cmb_dc_is_Batch_individual,
                cmb_dc_is_Batch_salary,
                cmb_dc_isDirectPay,
                cmb_dc_isUseAllocation,
                CMB_DC_SUMMARY_FORMART,
                CMB_DC_AVAILABLE_CHOOSE,
                CMB_DC_LAST_DAY_BAL));
        // Example order: BANK_ACC_TYPE, then each inherited item in the superclass's order, then
        // cmb_dc_N02030_busmod and the rest down to CMB_DC_LAST_DAY_BAL.
        return list;
    }
    /**
     * Returns the stored code itself, "GetAccInfo" or "NTQADINF", rather than a boolean, so
     * callers compare the string themselves. The item's default is "GetAccInfo". Unlike most
     * choice items in this class, it is built without mustInput(true).
     */
    public static String balanceChoose(){
        // Read globally with getCurrentValue, so one choice applies to every account.
        return BankBusinessConfig.CMB_DC_BALANCE_CHOOSE.getCurrentValue();
    }
    /**
     * Returns one of the codes "1", "2" or "3". In the item's list these match its three display
     * names in the same order, and "2" is the declared default. Callers receive the code string,
     * not a status object.
     */
    public static String getRefundState() {
        return BankBusinessConfig.CMB_DC_REFUND_STATE.getCurrentValue();
    }
    /**
     * Reads CMB_DC_IS_NEED_FAIL_DETAIL, whose stored values are "1" and "2" rather than "true" and
     * "false". The default is "1", so callers must compare against those codes and not use a
     * boolean test.
     */
    public static String getPaymentDetail() {
        return BankBusinessConfig.CMB_DC_IS_NEED_FAIL_DETAIL.getCurrentValue();
    }
    /**
     * The constant is the receiver of equalsIgnoreCase, so a null stored value gives false instead
     * of throwing. "TRUE" and "true" both count. With the default "false", the result is false.
     */
    public static boolean isBatchQueryInterface(){
        return "true".equalsIgnoreCase(BankBusinessConfig.CMB_DC_IS_BATCH_SYNCHRO_INTERFACE.getCurrentValue());
    }
    /**
     * Same null-safe, case-insensitive test as isBatchQueryInterface. It yields true only when the
     * stored value is "true"; the declared default "false" gives false.
     */
    public static boolean isAgentFailStatusToSuccess(){
        return "true".equalsIgnoreCase(BankBusinessConfig.CMB_DC_GenAgent_REFUND_STATE.getCurrentValue());
    }
    /**
     * Reads the value stored for the given account. The allowed codes are "1" and "2", with "1" as
     * the default.
     */
    public static String getQRYMOD(String accNo) {
        return CMB_DC_QRYMOD.getCurrentValueWithObjectID(accNo);
    }
    /**
     * Reads the value stored for the given account. The allowed codes are "1", "2" and "3", with
     * "1" as the default. The result is passed back as a string.
     */
    public static String getTRXTYP(String accNo) {
        return CMB_DC_TRXTYP.getCurrentValueWithObjectID(accNo);
    }
    /**
     * The item is hidden and stored per account. It has no allowed-value list and no default, so
     * the result is whatever free text was entered for that account number.
     */
    public static String getNoteBusmod(String accNo) {
        return cmb_dc_Note_Busmod.getCurrentValueWithObjectID(accNo);
    }
    /**
     * Reads a free-text value stored per account. The item declares no default and is not marked
     * mustInput, so an account may have no entry.
     */
    public static String getNTLLMBRPCRSCOD(String accNo) {
        return cmb_dc_NTLLMBRP_CRSCOD.getCurrentValueWithObjectID(accNo);
    }
    /**
     * Reads cmb_dc_is_Batch_individual globally, with no account number, so the choice is shared
     * by all accounts. The stored values are "true" or "false", with "true" as the default. The
     * conversion to boolean is done by getCurrentValueAsBoolean.
     */
    public static boolean IsBathIndividual() {
        return cmb_dc_is_Batch_individual.getCurrentValueAsBoolean();
    }
    /**
     * Reads a free-text value for the given account. The item has no default and no mustInput
     * flag, so an account without an entry gets whatever the framework returns for an unset
     * per-account item.
     */
    public static String getN02030Busmod(String accNo) {
        return cmb_dc_N02030_busmod.getCurrentValueWithObjectID(accNo);
    }
    /**
     * Works like getN02030Busmod but reads the companion per-account item, cmb_dc_N02030_modals.
     * The two values are read separately, so one may be set while the other is empty.
     */
    public static String getN02030Modals(String accNo) {
        return cmb_dc_N02030_modals.getCurrentValueWithObjectID(accNo);
    }

    /**
     * Chooses the transaction code in two stages: first the summary-to-code mapping, looked up
     * with explanation; if that yields nothing, the per-account cmb_dc_C_TRSTYP value. Example:
     * with the mapping line "Bonus:ABC" and explanation "bonus", the result is "ABC" whatever the
     * account holds; with explanation "Fee", the account's stored value is returned.
     */
    public static String getC_TRSTYP(String accNo,String explanation) {
        // explanation must not be null once the mapping holds a line containing a colon, because
        // getCTrstypMapping calls equalsIgnoreCase on it.
        String cTrstyp = getCTrstypMapping(explanation);
        // An empty result means no usable mapping. This also covers a matched line with nothing
        // after its colon: "Bonus:" yields "", which falls through to the per-account value.
        if (!StringUtils.isEmpty(cTrstyp)) {
            return cTrstyp;
        }
        // The fallback is read per account. When neither source has a value, the caller gets
        // whatever the framework returns for an unset item.
        return cmb_dc_C_TRSTYP.getCurrentValueWithObjectID(accNo);
    }

    /**
     * Reads cmb_dc_payment_model globally, since that item has no isAccNo flag. The test is
     * case-insensitive and null-safe. The declared default "payment_normal" gives false.
     */
    public static boolean isPaymetByAuthorized() {
        // 是否走网银授权付款
        return "payment_authorized".equalsIgnoreCase(cmb_dc_payment_model.getCurrentValue());
    }

    /**
     * Reads the item whose key is "isDividualToDirectPay", not the similarly named
     * cmb_dc_isDividualToDirectPay. The result is true for "dividual_to_directpay", which is also
     * the default, and false for "dividual_to_agentrequest" or null.
     */
    public static boolean isDividualToDirectPay() {
        return "dividual_to_directpay".equalsIgnoreCase(isDividualToDirectPay.getCurrentValue());
    }

    /**
     * Reads cmb_dc_isDividualToDirectPay, whose stored values are "true" and "false" with default
     * "false". By default this returns false, the opposite of isDividualToDirectPay, so the two
     * accessors must not be swapped.
     */
    public static boolean individualToDirectPay() {
        return "true".equalsIgnoreCase(cmb_dc_isDividualToDirectPay.getCurrentValue());
    }

    /**
     * Returns true only for "Salary2Individual", compared case-insensitively. The default "Salary"
     * and a null value both give false.
     */
    public static boolean isSalary2Individual() {
        return "Salary2Individual".equalsIgnoreCase(cmb_dc_isSalary2Individual.getCurrentValue());
    }

    /**
     * Global boolean read of cmb_dc_is_Batch_salary, whose stored values are "true" and "false".
     * Its default is "false", unlike the individual-payment counterpart read by IsBathIndividual,
     * whose default is "true".
     */
    public static boolean IsBathSalary() {
        return cmb_dc_is_Batch_salary.getCurrentValueAsBoolean();
    }

    /**
     * Global boolean read of cmb_dc_isDirectPay. The declared default is "false".
     */
    public static boolean isPay2DirectPay() {
        return cmb_dc_isDirectPay.getCurrentValueAsBoolean();
    }

    /**
     * cmb_dc_isUseAllocation is also a public field, so other code can read the descriptor
     * directly. This accessor returns its boolean form, which is false under the default "false".
     */
    public static boolean isUseAllocation() {
        return cmb_dc_isUseAllocation.getCurrentValueAsBoolean();
    }

    /**
     * Returns true only for "addKDFlag". "normal" is the default here and is also a value of
     * BANK_ACC_TYPE, but the two are separate items and do not affect each other.
     */
    public static boolean isAddKDFlagToPay() {
        return "addKDFlag".equalsIgnoreCase(cmb_dc_isAddKDFlagToPay.getCurrentValue());
    }

    /**
     * In this item's allowed values "false" comes first and is the default. The test is on the
     * text "true", case-insensitive, so a null value gives false.
     */
    public static boolean isSinglePay() {
        return "true".equalsIgnoreCase(cmb_dc_isSinglePay.getCurrentValue());
    }

    /**
     * Returns true only for "AllocationToCompany". The default "Allocation" gives false, and the
     * comparison ignores case.
     */
    public static boolean isAllocationToCompanyPay() {
        return "AllocationToCompany".equalsIgnoreCase(cmb_dc_isAllocation2Company.getCurrentValue());
    }

    /**
     * Returns the batch size as an int, falling back to 30 whenever the stored text is missing or
     * is not a plain integer. Examples: "50" gives 50, "" gives 30, "5O" gives 30, and " 50" with
     * a leading space also gives 30 because Integer.parseInt does not trim.
     */
    public static int getBatchNumber() {
        // The item is declared with set2Integer() and minValueNum(1). It is still read here as
        // text, so the parsing and fallback below apply.
        String config = CMB_DC_BATCH_NUMBER.getCurrentValue();
        // A null and an empty string are treated alike, so an unset item and a cleared item both
        // give the default batch size.
        if (null == config || config.length() <= 0) {
            // 默认值
            return 30;
        }
        // The number is returned exactly as parsed. A value too large for an int also throws
        // NumberFormatException and so becomes 30.
        try {
            return Integer.parseInt(config);
        } catch (NumberFormatException e) {
            // 默认值：30；
            return 30;
        }
    }

    /**
     * Scans the mapping lines, each in the form summary:code, and returns the code of the first
     * line whose summary equals target, ignoring case. It returns an empty string when nothing
     * matches, so callers test with StringUtils.isEmpty rather than for null.
     */
    private static String getCTrstypMapping(String target) {
        // The item allows up to 200 entries (maxValueNum), one mapping per entry. It is read
        // globally, so the same mapping applies to every account.
        List<String> configs = CMB_DC_C_TRSTYP_MAPPING.getCurrentValues();
        // An empty or unset mapping returns before target is used, so a null target is harmless in
        // that case.
        if (null == configs || configs.size() <= 0) {
            return "";
        }
        // Lines are checked in stored order. When two lines share a summary, the earlier one is
        // used.
        for (int i = 0; i < configs.size(); i++) {
            // Lines that are empty or have no colon are skipped instead of causing an error, so
            // one badly formed line does not stop the lookup.
            if (StringUtils.isEmpty(configs.get(i)) || configs.get(i).indexOf(":") == -1) {
                continue;
            }
            // 配置格式：摘要:交易代码名称
            String config = configs.get(i).substring(0, configs.get(i).indexOf(":"));
            // Only the first colon splits the line: "a:b:c" gives summary "a" and code "b:c".
            // Nothing is trimmed, so "Bonus :ABC" has the summary "Bonus " and does not match
            // "Bonus".
            String cTrstyp = configs.get(i).substring(configs.get(i).indexOf(":") + 1);
            // The comparison ignores case but not spaces. A line starting with a colon has an
            // empty summary and matches only an empty target.
            if (target.equalsIgnoreCase(config)) {
                // Returns at the first match, so later lines are never examined.
                return cTrstyp;
            }
        }
        // The same empty-string result as an empty configuration, which tells getC_TRSTYP to use
        // its per-account fallback.
        return "";
    }

    /**
     * Reads a per-account cash-pool value. It has no default and no mustInput flag, so an account
     * without an entry yields whatever the framework returns for an unset item.
     */
    public static String getCRPSEQ(String accNo) {
        return cmb_dc_CRPSEQ.getCurrentValueWithObjectID(accNo);
    }

    /**
     * Companion to getCRPSEQ: the value is read per account the same way, but from the separate
     * cmb_dc_CRSCOD item.
     */
    public static String getCRSCOD(String accNo) {
        return cmb_dc_CRSCOD.getCurrentValueWithObjectID(accNo);
    }
    /**
     * Builds a new list of two LinkPayConfig constants on every call, independent of any stored
     * setting.
     */
    @Override
    public List<LinkPayConfig> getLinkPayConfigs() {
        return Lists.newArrayList(
                LinkPayConfig.ALLOCATION_AND_PAY,
                LinkPayConfig.NATIVE_LINK_PAY
        );
    }
    /**
     * Uses a case-sensitive equals with the constant as receiver, so "accblv" or null gives false.
     * The default "AVLBLV" also gives false, so true results only from an explicit "ACCBLV"
     * choice.
     */
    public static boolean isChooseACCBLV() {
        return "ACCBLV".equals(CMB_DC_AVAILABLE_CHOOSE.getCurrentValue());
    }
    /**
     * Also an exact, case-sensitive match. Here "ACCBLV" is the default, so the method returns
     * true unless "BALAMT" has been chosen. This item carries the same showByFieldAndVal condition
     * on CMB_DC_BALANCE_CHOOSE being "GetAccInfo" as the item read by isChooseACCBLV.
     */
    public static boolean lastDayBalIsAccblv(){
        return "ACCBLV".equals(CMB_DC_LAST_DAY_BAL.getCurrentValue());
    }

}
