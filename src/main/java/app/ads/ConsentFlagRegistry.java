/*
 * Fills a table of flag values when an instance is built. The constructor passes one long constant
 * per value to StringDecoder.decode, or three constants to SplitStringDecoder.decode, and stores
 * the results in the fields flag01 through flag82, which are inherited from EncryptedStringTable
 * since this class declares none. The assignments run top to bottom with no branching, and in the
 * code shown no assignment reads another field. Every field is set before the constructor returns
 * unless a decode call throws, which aborts construction and leaves no usable instance.
 */
package app.ads;

public class ConsentFlagRegistry extends EncryptedStringTable {
    // Decodes the encoded string constants; some are decoded without keeping the result.
    public ConsentFlagRegistry() {
        // Calls whose result is discarded still run on every construction, so any work or
        // exception inside StringDecoder.decode happens for them just as for the stored ones.
        StringDecoder.decode(-141339913611257L);
        // Field numbers count only stored results and skip discarded calls. For example, flag01
        // comes from the second call here, and flag02 comes from the sixth.
        this.flag01 = StringDecoder.decode(-141438697859065L);
        StringDecoder.decode(-141563251910649L);
        StringDecoder.decode(-141687805962233L);
        StringDecoder.decode(-141803770079225L);
        this.flag02 = StringDecoder.decode(-141851014719481L);
        this.flag03 = StringDecoder.decode(-141928324130809L);
        this.flag04 = StringDecoder.decode(-142001338574841L);
        this.flag05 = StringDecoder.decode(-142379295696889L);
        this.flag06 = StringDecoder.decode(-142589749094393L);
        this.flag07 = StringDecoder.decode(-142718598113273L);
        this.flag08 = StringDecoder.decode(-142838857197561L);
        this.flag09 = StringDecoder.decode(-142963411249145L);
        this.flag10 = StringDecoder.decode(-143276943861753L);
        this.flag11 = StringDecoder.decode(-143358548240377L);
        // flag12 is built by SplitStringDecoder from three constants instead of one. This form
        // appears five times: for flag12, flag62, flag73, flag74 and flag81.
        this.flag12 = SplitStringDecoder.decode(-143453037520889L, -143495987193849L, -143856764446713L);
        StringDecoder.decode(-143938368825337L);
        this.flag13 = StringDecoder.decode(-144028563138553L);
        this.flag14 = StringDecoder.decode(-144114462484473L);
        this.flag15 = StringDecoder.decode(-144174592026617L);
        this.flag16 = StringDecoder.decode(-144848901892089L);
        this.flag17 = StringDecoder.decode(-144956276074489L);
        this.flag18 = StringDecoder.decode(-145042175420409L);
        this.flag19 = StringDecoder.decode(-145102304962553L);
        this.flag20 = StringDecoder.decode(-145175319406585L);
        this.flag21 = StringDecoder.decode(-145201089210361L);
        this.flag22 = StringDecoder.decode(-145235448948729L);
        // A single dropped call like this one shifts no field numbering; flag22 and flag23 stay
        // consecutive across it.
        StringDecoder.decode(-145372887902201L);
        this.flag23 = StringDecoder.decode(-145463082215417L);
        this.flag24 = StringDecoder.decode(-145579046332409L);
        this.flag25 = StringDecoder.decode(-145729370187769L);
        this.flag26 = StringDecoder.decode(-145763729926137L);
        this.flag27 = StringDecoder.decode(-145845334304761L);
        this.flag28 = StringDecoder.decode(-145965593389049L);
        this.flag29 = StringDecoder.decode(-146021427963897L);
        StringDecoder.decode(-146094442407929L);
        this.flag30 = StringDecoder.decode(-146176046786553L);
        this.flag31 = StringDecoder.decode(-146322075674617L);
        this.flag32 = StringDecoder.decode(-146433744824313L);
        this.flag33 = StringDecoder.decode(-146498169333753L);
        this.flag34 = StringDecoder.decode(-146584068679673L);
        StringDecoder.decode(-146665673058297L);
        this.flag35 = StringDecoder.decode(-146790227109881L);
        this.flag36 = StringDecoder.decode(-146884716390393L);
        this.flag37 = StringDecoder.decode(-146966320769017L);
        this.flag38 = StringDecoder.decode(-147030745278457L);
        this.flag39 = StringDecoder.decode(-147185364101113L);
        this.flag40 = StringDecoder.decode(-147271263447033L);
        this.flag41 = StringDecoder.decode(-147344277891065L);
        this.flag42 = StringDecoder.decode(-147430177236985L);
        this.flag43 = StringDecoder.decode(-147498896713721L);
        this.flag44 = StringDecoder.decode(-147868263901177L);
        this.flag45 = StringDecoder.decode(-147898328672249L);
        this.flag46 = StringDecoder.decode(-148057242462201L);
        this.flag47 = StringDecoder.decode(-148108782069753L);
        this.flag48 = StringDecoder.decode(-148267695859705L);
        // A run of fourteen consecutive calls keeps no result, so the calls for flag48 and flag49
        // sit fifteen calls apart.
        StringDecoder.decode(-148512508995577L);
        StringDecoder.decode(-148546868733945L);
        StringDecoder.decode(-148585523439609L);
        StringDecoder.decode(-148619883177977L);
        StringDecoder.decode(-148658537883641L);
        StringDecoder.decode(-148705782523897L);
        StringDecoder.decode(-148744437229561L);
        StringDecoder.decode(-148765912066041L);
        StringDecoder.decode(-148808861739001L);
        StringDecoder.decode(-148856106379257L);
        StringDecoder.decode(-148886171150329L);
        StringDecoder.decode(-148911940954105L);
        StringDecoder.decode(-148937710757881L);
        StringDecoder.decode(-149023610103801L);
        this.flag49 = StringDecoder.decode(-149109509449721L);
        this.flag50 = StringDecoder.decode(-149483171604473L);
        this.flag51 = StringDecoder.decode(-149620610557945L);
        this.flag52 = StringDecoder.decode(-149706509903865L);
        this.flag53 = StringDecoder.decode(-149788114282489L);
        this.flag54 = StringDecoder.decode(-149839653890041L);
        this.flag55 = StringDecoder.decode(-149874013628409L);
        this.flag56 = StringDecoder.decode(-149964207941625L);
        this.flag57 = StringDecoder.decode(-150041517352953L);
        this.flag58 = StringDecoder.decode(-150178956306425L);
        this.flag59 = StringDecoder.decode(-150346460030969L);
        // Seven more results are dropped here before flag60 is assigned.
        StringDecoder.decode(-150471014082553L);
        StringDecoder.decode(-150561208395769L);
        StringDecoder.decode(-150836086302713L);
        StringDecoder.decode(-151115259176953L);
        StringDecoder.decode(-151209748457465L);
        StringDecoder.decode(-151287057868793L);
        StringDecoder.decode(-151553345841145L);
        this.flag60 = StringDecoder.decode(-151634950219769L);
        this.flag61 = StringDecoder.decode(-151677899892729L);
        // The three constants are positional arguments, so keep them in their order when editing
        // any of these three-constant calls.
        this.flag62 = SplitStringDecoder.decode(-151768094205945L, -151811043878905L, -151944187865081L);
        this.flag63 = StringDecoder.decode(-152034382178297L);
        StringDecoder.decode(-152103101655033L);
        StringDecoder.decode(-152210475837433L);
        StringDecoder.decode(-152330734921721L);
        StringDecoder.decode(-152399454398457L);
        this.flag64 = StringDecoder.decode(-152511123548153L);
        this.flag65 = StringDecoder.decode(-153206908250105L);
        this.flag66 = StringDecoder.decode(-153301397530617L);
        this.flag67 = StringDecoder.decode(-153400181778425L);
        this.flag68 = StringDecoder.decode(-153503260993529L);
        StringDecoder.decode(-153606340208633L);
        this.flag69 = StringDecoder.decode(-153855448311801L);
        this.flag70 = StringDecoder.decode(-153902692952057L);
        this.flag71 = StringDecoder.decode(-153967117461497L);
        this.flag72 = StringDecoder.decode(-154018657069049L);
        // flag73 and flag74 are back-to-back three-constant decodes; each call has its own
        // separate argument constants.
        this.flag73 = SplitStringDecoder.decode(-154027247003641L, -154061606742009L, -154160390989817L);
        this.flag74 = SplitStringDecoder.decode(-154302124910585L, -154731621640185L, -154800341116921L);
        this.flag75 = StringDecoder.decode(-154959254906873L);
        this.flag76 = StringDecoder.decode(-155891262810105L);
        this.flag77 = StringDecoder.decode(-155985752090617L);
        this.flag78 = StringDecoder.decode(-156136075945977L);
        StringDecoder.decode(-156913465026553L);
        this.flag79 = StringDecoder.decode(-157016544241657L);
        this.flag80 = StringDecoder.decode(-157128213391353L);
        // flag81 is the last three-constant decode, and flag82 on the next line is the final field
        // set. After it the constructor returns with all eighty-two fields assigned.
        this.flag81 = SplitStringDecoder.decode(-157304307050489L, -157514760447993L, -157858357831673L);
        this.flag82 = StringDecoder.decode(-158064516261881L);
    }
}
