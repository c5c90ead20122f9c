/*
 * Holds the program's integer error codes as public static final constants, with zero meaning
 * success and every failure negative. Codes are grouped into numeric bands by area, for example
 * sockets near -10000, PKI near -5000 and timestamp service near -300000, so the size of a code
 * points to its subsystem. The class has no methods or state; callers compare return values or
 * ErrorException codes against these constants. Several names share one value, so a code alone
 * cannot always tell which named case arose.
 */
package com.galvedor.dtv2.util.error;

public class ErrorMessage {
    /**
     * This is the only non-negative code, so a test such as code < 0 separates every failure
     * defined below from success. ErrorException's default code of -1 is not this value, so an
     * exception built without a code never reads as success.
     */
    public static final int ERROR_OK = 0;

    //****************************************************************************
    //====================二级线程错误================================
    public static final int ERROR_ENDECODE_ERROR = -1;
    /**
     * The general band runs from -1 to -39, with no codes between -25 and -29. Its -1 is also the
     * code an ErrorException reports when none was passed to its constructor, so the two cases
     * cannot be told apart by value.
     */
    public static final int ERROR_PARAM_BADPOINT = -2;
    public static final int ERROR_MUTEX_LOCK = -3;
    public static final int ERROR_MUTEX_WAIT_ABANDONED = -4;
    public static final int ERROR_MUTEX_TIMEOUT = -5;
    public static final int ERROR_MUTEX_CREATE = -6;
    public static final int ERROR_CLOSED = -7; // 资源已关闭。
    public static final int ERROR_COM_EXCEPTION = -8; // 通信异常。
    public static final int ERROR_USER_CANCEL = -9; // 用户取消操作
    public static final int ERROR_NO_PERMIT = -10; //没有权限。
    public static final int ERROR_BUFFER = -11; //缓冲区错误。
    public static final int ERROR_INVAILD_DATA = -12; //无效数据。
    public static final int ERROR_NO_SUPPORT = -13; // 不支持
    public static final int ERROR_NEED_MORE = -14; // /需要更多数据。
    public static final int ERROR_BAD_DATA = -15; // /不良数据数据。
    public static final int ERROR_PARAM_NULL = -16; //数据不可用或为空。
    /**
     * Same value as ERROR_PARAM_NULL, so a received -16 matches both names, and a switch cannot
     * list both as case labels because Java rejects duplicate constant labels.
     */
    public static final int ERROR_PARAM_IS_NULL = -16; //数据不可用或为空。
    public static final int ERROR_INNER_ERROR = -17; //内部错误。
    public static final int ERROR_EMPTY_DATA_ERROR = -18; //无效或空缓冲区。
    public static final int ERROR_INVAILD_FLAG = -19; //无效的标志。
    public static final int ERROR_INVAILD_ENCODE = -20; //无效的编码方法。
    /**
     * Shares -20 with ERROR_INVAILD_ENCODE, while ERROR_ENCODE_ERROR uses -24 and
     * ERROR_ENDECODE_ERROR uses -1. A decode failure and an invalid encoding method therefore
     * report the same code.
     */
    public static final int ERROR_DECODE_ERROR = -20; //解码错误。
    public static final int ERROR_INVAILD_PARAM = -21; //无效的参数。
    public static final int ERROR_UNSUPPORT_CMDID = -22; //不支持的命令。
    public static final int ERROR_REMOTE_ERROR = -23; //远端错误。
    public static final int ERROR_ENCODE_ERROR = -24; //编码错误。
    public static final int ERROR_USER_TRYS_OVER = -30; //超过最大尝试次数。
    /**
     * Its comment matches ERROR_USER_CANCEL, but the value is -31 rather than -9, so a caller
     * checking only one of the two names will not match a cancel reported with the other.
     */
    public static final int ERROR_USER_CANCLE = -31; // 用户取消操作。
    public static final int ERROR_BLOCK_LENGTH = -32; //块长度错误。
    public static final int ERROR_KEY_LENGTH = -33; //密钥长度错误。
    public static final int ERROR_CLOSE_CLIENT = -34; //接口端连接已关闭。
    /**
     * Kept apart from ERROR_UNSUPPORT_CMDID (-22), which is the local unsupported-command code;
     * -35 is the remote side's refusal, so the two can be handled differently.
     */
    public static final int ERROR_UNSUPPORT_CMD = -35; //远端不支持命令。
    public static final int ERROR_XML_CONTENT = -36; //XML内容错误。
    public static final int ERROR_IO_EXCEPTION = -37; //I/O异常
    public static final int ERROR_TIMEOUT = -38; //连接超时
    public static final int ERROR_AUTH_ERROR = -39; //认证错误。

    //****************************************************************************
    //====================加密相关错误================================
    public static final int ERROR_INVAILD_ALG = -201; //  /算法无效。
    public static final int ERROR_INVALID_COMMANDID = -202; //命令ID无效。

    //****************************************************************************
    //====================内存错误分配和释放================================
    public static final int ERROR_MEMORY_ALLOC = -1001;
    /**
     * The -1001 above is reused by ERROR_DT_MEMORY_ALLOC further down, so both names compare equal
     * and either one matches the same returned code.
     */
    public static final int ERROR_MEMORY_FREE = -1002;

    //****************************************************************************
    // RSA加密相关。
    public static final int ERROR_RSA_CONTENT_ENCODING = -1100; // RSA编码错误
    /**
     * The RSA band runs from -1100 through -1118 with no gaps. ERROR_RSA_CONTENT_ENCODING and this
     * band's ERROR_RSA_ENCODING carry the same comment but have separate values (-1100 and -1103).
     */
    public static final int ERROR_RSA_DATA = -1101; // RSA数据错误
    public static final int ERROR_RSA_DIGEST_ALGORITHM = -1102; // RSA摘要错误
    public static final int ERROR_RSA_ENCODING = -1103; // RSA编码错误
    public static final int ERROR_RSA_KEY = -1104; // RSA密钥错误
    public static final int ERROR_RSA_KEY_ENCODING = -1105; // RSA密钥编码错误
    public static final int ERROR_RSA_LEN = -1106;
    public static final int ERROR_RSA_MODULUS_LEN = -1107;
    public static final int ERROR_RSA_NEED_RANDOM = -1108;
    public static final int ERROR_RSA_PRIVATE_KEY = -1109;
    public static final int ERROR_RSA_PUBLIC_KEY = -1110;
    public static final int ERROR_RSA_SIGNATURE = -1111;
    public static final int ERROR_RSA_SIGNATURE_ENCODING = -1112;
    public static final int ERROR_RSA_ENCRYPTION_ALGORITHM = -1113; //RSA加密算法错误
    public static final int ERROR_RSA_GENKEY = -1114;
    public static final int ERROR_RSA_CHANGEDKEY = -1115;
    public static final int ERROR_RSA_SAVEKEY = -1116;
    public static final int ERROR_RSA_PUB_OPT = -1117;
    public static final int ERROR_RSA_LOADKEY = -1118;

    //****************************************************************************
    //=====================================文件操作相关错误================================
    public static final int ERROR_CANNT_OPEN_FILE = -1200;
    /**
     * File errors occupy -1200 to -1202 and are separate from the USB key file errors in the
     * -520006 to -520010 range below.
     */
    public static final int ERROR_INVAILD_FILE = -1201; // /文件无效。
    public static final int ERROR_LICENSE_FILE = -1202; // /授权文件错误。

    //****************************************************************************
    //=====================================队列================================
    public static final int ERROR_QUEUE_EMPTY = -2001; // / 队列为空
    /**
     * The queue codes -2001 and -2002 are the only members of their band.
     */
    public static final int ERROR_QUEUE_FULL = -2002; //队列爆满。

    //****************************************************************************
    //=======================================Find 查找===============================
    public static final int ERROR_NO_FOUND = -3001;
    public static final int ERROR_SET_MANUL = -3002;
    public static final int ERROR_NEW_ADD = -3003; // /数据添加，没有找到。

    //****************************************************************************
    //=======================================循环结构==================================
    public static final int ERROR_LOOP_EXIT = -4001; // / 非正常退出。

    //****************************************************************************
    // ==========================PKI=======================
    public static final int ERROR_INVAILD_CERT = -5001; // /无效证书。
    /**
     * PKI codes run from -5001 to -5006. Signature failures also appear elsewhere under other
     * values (-90001, -90002 and -640003), so a check for an invalid signature must name the exact
     * constant the caller returns.
     */
    public static final int ERROR_CERT_REVOKED = -5002; //证书已吊销。
    public static final int ERROR_CRL_NEED_UPDATE = -5003; //需要更新证书
    public static final int ERROR_CERT_TIMEOUT = -5004; // 证书超时。
    public static final int ERROR_CRLDP_NOTFOUND = -5005; // 未发现吊销列表分布点
    public static final int ERROR_INVAILD_SIGN = -5006; // 无效签名。

    //****************************************************************************
    // =====================================网络 && Socket===================================
    public static final int ERROR_SOCKET_CREATE = -10001; // 网络Socket
    public static final int ERROR_SOCKET_BIND = -10002; // 网络Socket
    public static final int ERROR_SOCKET_LISTEN = -10003; // 网络Socket
    public static final int ERROR_SOCKET_IOCTL = -10004; // 网络Socket
    public static final int ERROR_SOCKET_CONNECT = -10005; // 网络Socket
    public static final int ERROR_SOCKET_SEND = -10006; // 网络Socket
    public static final int ERROR_SOCKET_RECV = -10007; // 网络Socket
    public static final int ERROR_SOCKET_REMOTE_CLOSE = -10010; // 网络Socket
    /**
     * The socket band leaves -10008 and -10009 unused. This timeout (-10011) is distinct from
     * ERROR_TIMEOUT (-38) and ERROR_MUTEX_TIMEOUT (-5), so each timeout case has its own code.
     */
    public static final int ERROR_SOCKET_TIMEOUT = -10011; // 网络Socket

    //****************************************************************************
    // =====================================TPCMod模块================================
    public static final int ERROR_TCPMOD_BASE = -20001;
    /**
     * Module codes lie between ERROR_TCPMOD_BASE (-20001) and ERROR_TCPMOD_END (-29999). A range
     * test such as code <= -20001 && code >= -29999 selects this band, and all six codes from
     * -20002 to -20007 fall inside it.
     */
    public static final int ERROR_NOT_FIND_MODULE_CMD = -20002;
    public static final int ERROR_MODULE_CMD_EMPTY = -20003;
    public static final int ERROR_MESSAGE_ENCODING = -20004;
    public static final int ERROR_INVAILD_MESSAGE = -20005;
    public static final int ERROR_UNKNOWN_MESSAGE = -20006;
    public static final int ERROR_TCP_PROTOCOL = -20007;
    public static final int ERROR_TCPMOD_END = -29999;

    //****************************************************************************
    public static final int ERROR_CERT_VERIFYSIGN = -90001;
    /**
     * The certificate signing pair sits at -90001 and -90002, outside every other band in this
     * class.
     */
    public static final int ERROR_CERT_SIGNERROR = -90002;

    //****************************************************************************
    // 第一批需要返回值进行确认的错误码扩展.
    public static final int ERROR_SYSTEM_EVENT_CREATE = -11002;
    /**
     * The two event codes are listed with -11002 first and -11001 second. They lie just past the
     * socket band's -10011 and do not overlap it.
     */
    public static final int ERROR_SYSTEM_EVENT_TIMEOUT = -11001;
    /**
     * Codes -200011 to -200015 form one group, and -201000 to -201003 another. ERROR_XML_PARSE
     * (-201000) is distinct from ERROR_XML_CONTENT (-36).
     */
    public static final int ERROR_STREAM = -200011;
    public static final int ERROR_TYPE = -200012;
    public static final int ERROR_MEMORY = -200013;
    public static final int ERROR_PARAS = -200014;
    public static final int ERROR_SEQ_SET_MUSE_NO_CONTEXT = -200015;
    public static final int ERROR_XML_PARSE = -201000; //xml配置文件解析错误
    public static final int ERROR_NOT_ALLOW = -201001; //禁止访问
    public static final int ERROR_CONFIGURE = -201002; //配置错误
    /**
     * Three permission-style denials exist with different values: ERROR_NO_PERMIT (-10),
     * ERROR_NOT_ALLOW (-201001) and this -201003.
     */
    public static final int ERROR_PERMIT_DENY = -201003;

    //时间戳服务错误码
    public static final int ERROR_TIMESTAMP_ERROR = -300001; //时间戳验证错,将错误的时间戳和时间戳携带的时间戳数据进行hash与原文进行hash的比较
    /**
     * The timestamp band is contiguous from -300001 to -300011. This code is described as a
     * warning, yet it is negative like the failures, so a plain code < 0 check treats it as a
     * failure.
     */
    public static final int ERROR_WARING_NO_VALIDATETOKEN = -300002; //警告，之前没有执行过验证时间戳的方法（validateTimeStampToken）
    public static final int ERROR_VALIDATETOKEN_FAILURE = -300003; //验证时间戳token失败
    public static final int ERROR_VALIDATETS_FAILURE = -300004; //验证签名证书和时间戳服务器证书失败
    public static final int ERROR_VILDATE_PARAM = -300005; //必要参数缺失
    public static final int ERROR_READ_FILE = -300006; //读取SDK所需文件失败，1。未读到配置文件中的SDK路径 2. 未读到CRL
    public static final int ERROR_VILDATE_CERT = -300007; //证书验证失败
    public static final int ERROR_WRITE_FILE = -300008; //创建签名时临时文件失败
    public static final int ERROR_TSA_VILDATE_TOKENFILE = -300009; //验证时间戳签名文件或时间戳文件失败
    public static final int ERROR_VAILDATES_SOURCE_HASH = -300010; //验证原文的摘要值失败
    public static final int ERROR_TSA_INVALID_MSGHEAD = -300011; //消息头重复或非法

    //OCSP服务错误码
    public static final int ERROR_OCSP_ILLFORMATREQ = -400001; //OCSP处理请求失败:ILLFORMTREQUEST
    /**
     * OCSP codes run contiguously from -400001 to -400009. The request-side (-400003),
     * response-side (-400008) and general (-400009) unauthorized cases each have their own value.
     */
    public static final int ERROR_OCSP_INTERALERROR = -400002; //OCSP处理请求失败:INTERALERROR
    public static final int ERROR_OCSP_REQ_UNAUTH = -400003; //OCSP处理请求失败:REQUEST UNAUTHORIZED
    public static final int ERROR_OCSP_RESP_FORMAT = -400004; //OCSP处理请求失败:RESPONSE FAILED
    public static final int ERROR_OCSP_RESP_INTER = -400005; //OCSP处理请求失败:RESPONSE INTERALERROR
    public static final int ERROR_OCSP_RESP_TRYLATER = -400006; //OCSP处理请求失败:RESPONSE TRYLATER
    public static final int ERROR_OCSP_RESP_SGREQU = -400007; //OCSP处理请求失败:RESPONSE SIGREQUIRED
    public static final int ERROR_OCSP_RESP_UNAUTH = -400008; //OCSP处理请求失败:RESPONSE UNAUTHORIZED
    public static final int ERROR_OCSP_UNAUTH = -400009; //未认证

    //客户端接口访问错误码  KMC  RA  用户
    //KMC  RA
    public static final int ERROR_KMC_NOCONTENT = -500001; //没有找到秘钥备份/没有加密私钥证书
    /**
     * The KMC server codes use -500001 to -500003, and the client codes below start at -510000, so
     * the two groups stay in separate hundred-thousand-wide bands.
     */
    public static final int ERROR_KMC_SAVECERT12 = -500002; //kmc保存信封和证书失败
    public static final int ERROR_KMC_NOTHISCERT = -500003; //根据指定条件无法找到指定证书  其他应用？？
    //用户和RA
    public static final int ERROR_KMC_CLIENT_NOCREATE = -510000; //客户端在应从domin表摸创建，未创建时查询？？
    /**
     * The two remote database codes differ: -510002 marks errors that cannot raise an exception
     * and -510004 those that can, so callers must test both to catch every remote database
     * failure.
     */
    public static final int ERROR_KMC_CLIENT_SATEARRAY = -510001; //数组溢出？？
    public static final int ERROR_KMC_CLIENT_REMOTEDB_ERROR = -510002; //操作远程数据库错误无法引发的异常
    public static final int ERROR_KMC_CLIENT_INTERNAL = -510003; //客户端内部错误
    public static final int ERROR_KMC_CLIENT_REMOTEDB_ERROR2 = -510004; //操作远程数据库错误能引发的异常

    //Key操作类错误
    public static final int ERROR_KEY_NOT_CONNECT = -520001; //Key未连接
    /**
     * USB key codes run contiguously from -520001 to -520011. They are unrelated to
     * ERROR_KEY_LENGTH (-33), which belongs to the general band.
     */
    public static final int ERROR_KEY_OPERATE = -520002; //Key操作错误
    public static final int ERROR_KEY_NODATA = -520003; //Key无数据
    public static final int ERROR_CONNECT_KEY = -520004; //连接USBKEY出错
    public static final int ERROR_DISCONNECT_KEY = -520005; //断开USBKEY出错
    public static final int ERROR_KEY_OPEN_FILE = -520006; //打开文件错误
    public static final int ERROR_KEY_DEL_FILE = -520007; //删除文件错误
    public static final int ERROR_KEY_CREATE_FILE = -520008; //创建文件错误
    public static final int ERROR_KEY_WRITE_FILE = -520009; //写文件错误
    public static final int ERROR_KEY_READ_FILE = -520010; //读文件错误
    public static final int ERROR_KEY_READ_SN = -520011; //读SN号错误

    //****************************************************************************
    // 调用度天接口扩展错误码.
    public static final int ERROR_DT_MEMORY_ALLOC = -1001;

    //****************************************************************************
    // 统一管理接口错误及唯一标识.
    public static final int ERROR_DT_TKTMGR_INIT = -610001; // 初始化票据管理错误.
    public static final int ERROR_DT_TKTMGR_SELECT_MGR = -610002; // 选择票据管理器失败.
    public static final int ERROR_DT_TKTMGR_CREATE = -610003; // 创建票据失败.
    public static final int ERROR_DT_TKTMGR_NO_TICKET = -610004; // 无票据信息.
    public static final int ERROR_DT_TKTMGR_GET_TICKET = -610005; // 获取票据失败.
    /**
     * Shares -610005 with ERROR_DT_TKTMGR_GET_TICKET, so a failed save and a failed fetch report
     * the same code and cannot both be case labels in one switch.
     */
    public static final int ERROR_DT_TKTMGR_SET_TICKET = -610005; // 保存票据失败.

    //****************************************************************************
    // 统一管理接口协议接口.
    public static final int ERROR_DT_UIMGR_LOADLIB = -620001; // 加载处理类错误.
    /**
     * The interface manager codes are contiguous from -620001 to -620008.
     */
    public static final int ERROR_DT_UIMGR_GETUID = -620002; // 处理类无法处理用户名.
    public static final int ERROR_DT_UIMGR_GETUDATA = -620003; // 无法获取用户信息.
    public static final int ERROR_DT_UIMGR_PROCESS = -620004; // 选择模式后票据处理错误.
    public static final int ERROR_DT_UIMGR_SETSESSION = -620005; // Session设置错误.
    public static final int ERROR_DT_UIMGR_CONFIGFILE = -620006; // 配置文件读取错误.
    public static final int ERROR_DT_UIMGR_NO_AGENTS = -620007; // 没有代办信息
    public static final int ERROR_DT_UIMGR_NO_AGENTS_SET = -620008; // 没有设置代办信息

    // 认证类错误
    public static final int ERROR_DT_ATHCLI_INVAILD_PARAM = -630001; // 错误的参数
    /**
     * Authentication codes run from -630001 to -630010. This module's invalid-parameter code
     * (-630001) is separate from the general ERROR_INVAILD_PARAM (-21).
     */
    public static final int ERROR_DT_ATHCLI_AUTHFAULT = -630002; // 认证错误
    public static final int ERROR_DT_ATHCLI_INVAILDTICKET = -630003; // 错误的票据
    public static final int ERROR_DT_ATHCLI_NO_AUTHTYPE = -630004; // 没有选择认证方式
    public static final int ERROR_DT_ATHCLI_SELECTAUTHTYPE = -630005; // 选择认证方式失败
    public static final int ERROR_DT_ATHCLI_SESSIONDATA = -630006; // Session 失败
    public static final int ERROR_DT_ATHCLI_INPUTERROR = -630007; // 输入错误
    public static final int ERROR_DT_ATHCLI_INVAILDPASS = -630008; // 错误的口令
    public static final int ERROR_DT_ATHCLI_LOCKED = -630009; // 用户锁定
    public static final int ERROR_DT_ATHCLI_USEROVERTIME = -630010; // 用户超时

    // 票据类错误
    public static final int ERROR_DT_TICKET_INVAILD_FORMAT = -640001; // 无效的格式。
    /**
     * Ticket format and signature codes occupy -640001 to -640004.
     */
    public static final int ERROR_DT_TICKET_INVAILD_SIGNALG = -640002; // 无效的签名算法。
    public static final int ERROR_DT_TICKET_INVAILD_SIGN = -640003; // 无效签名
    public static final int ERROR_DT_TICKET_INVAILD_CERT = -640004; // 无效证书

    // 帐号类错误
    public static final int ERROR_DT_ACCT_INVAILD_DATA = -650001; // 无效的属性。
    /**
     * Unlike the -650001 code just above, this reuses ERROR_NO_FOUND's -3001, so an empty account
     * lookup compares equal to the generic not-found code.
     */
    public static final int ERROR_DT_ACCT_NOT_FOUND = -3001; // 查询无结果。

    // 权限类错误
    public static final int ERROR_PRIV_INVAILD_DATA = -660001; // 无效权限数据。
    /**
     * The privilege band's no-privilege code (-660002) differs from the audit band's (-670002),
     * even though both carry the same meaning.
     */
    public static final int ERROR_PRIV_NO_PRIVILEGE = -660002; // 没有权限.

    // 审计类错误
    public static final int ERROR_AUDIT_INVAILD_DATA = -670001; // 审计数据无效。
    public static final int ERROR_AUDIT_NO_PRIVILEGE = -670002; // 没有权限。
    public static final int ERROR_AUDIT_SERVER_CREATE_BEAN = -670003; // 创建EJB发生异常。

    // 配置错误
    public static final int ERROR_PV_BASE = -681001; //配置错误
    /**
     * ERROR_PV_BASE is -681001, but the next two PV codes are -691000 and -690999. That places
     * them directly next to ERROR_RR_BASE (-691001) rather than near the PV base, so a range test
     * built on -681001 alone does not reach them.
     */
    public static final int ERROR_PV_INPUT_ERROR = -691000;// 获得客户端的信息出错。
    public static final int ERROR_PV_UNSUPPORT_CERTYPE = -690999;// 不支持的证书类型

    // 票据管理
    public static final int ERROR_RR_BASE = -691001; // 错误的操作
    /**
     * Ticket management codes run contiguously from -691001 to -691011.
     */
    public static final int ERROR_RR_LOGIN = -691002; // 登录错误
    public static final int ERROR_RR_NEED_LOGIN = -691003; // 无认证信息，核查用户登录状态！
    public static final int ERROR_RR_INVAILD_INPUT = -691004; // 票据管理请求无效参数
    public static final int ERROR_RR_FETCH_RESOURCE = -691005; // 获得资源失败
    public static final int ERROR_RR_NOT_SUPPORT_CMD = -691006; // 无效命令
    public static final int ERROR_RR_INVAILD_TICKET = -691007; // 无效票据
    public static final int ERROR_RR_LISTDOMAINID = -691008; // 客户端无法获得域ID
    public static final int ERROR_RR_INNERERROR = -691009;
    public static final int ERROR_RR_INVAILD_CERT = -691010; // 请求时客户端传送的无效证书
    public static final int ERROR_RR_NORESOURCE = -691011; // 无资源

    // windows主机，窗口切换错误
    public static final int ERROR_AUTHPROXY_EP_BASE = -700001;
    /**
     * BASE (-700001) and END (-700101) mark a range for window switching errors, but no codes
     * between them are defined in this class.
     */
    public static final int ERROR_AUTHPROXY_EP_END = -700101;

    // OS模块错误
    public static final int ERROR_RES_OS_DIR_BASE = -700201; // OS命令集基地址
    /**
     * Every OS, SSH2, resource and Windows code from -700202 to -700239 lies between
     * ERROR_RES_OS_DIR_BASE (-700201) and ERROR_RES_OS_DIR_END (-700299).
     */
    public static final int ERROR_RES_OS_DIR_EXECUTE = -700202; // 命令执行错误
    public static final int ERROR_RES_OS_DIR_IO = -700203; // I/O异常
    public static final int ERROR_RES_OS_FILE_NOTFOUND = -700204; // 文件未找到
    public static final int ERROR_RES_SSH2_LOGIN = -700205; // 远程主机登录失败
    public static final int ERROR_RES_SSH2_CONNECT = -700206; // 连接服务器失败
    public static final int ERROR_RES_SSH2_WAITDATA_TIMEOUT = -700207; // 服务线程等待数据超时

    /**
     * This is one of several timeout codes, each with its own value (-5, -38, -10011, -11001,
     * -700207 and this one), so code that reacts to timeouts must test each one it expects.
     */
    public static final int ERROR_RES_TIMEOUT = -700220; // 等待对应返回超时，不可重用该连接
    public static final int ERROR_RES_IGNORE = -700221; // 忽略消息，SimpleResourceProxyManager

    // Windows 错误
    public static final int ERROR_RES_EXPECT_UNKNOWN_MESSAGE = -700237; // 期望指定消息，但是未能获得该消息

    public static final int ERROR_RES_EXPECT_EXCEPTION = -700238; // 异常异常消息，用来对应exception 或异常消息
    // 同时也为异步消息通知消息编号，本错误只作为 消息通知机制中具体消息通知的消息编号。

    public static final int ERROR_RES_EXPECT_IO = -700239; // IO 通信错误.

    /**
     * This end marker closes the OS band. The Windows codes from -700237 to -700239 sit under
     * their own heading but still fall inside -700201 to -700299.
     */
    public static final int ERROR_RES_OS_DIR_END = -700299; // OS 命令集末地址;
}
